/*
 * Request method choice with Get and Post, convertible to its RequestMethod3 protobuf constant or
 * to an integer code. Its Companion field holds a LogLevelCompanion instance.
 */
package app.ui;

public enum RequestMethodKind {
    Get,
    Post;

    /**
     * Get maps to the GET constant and Post to the POST one. The default branch throws only for a
     * constant missing from the switch.
     */
    public final RequestMethod3 into() {
        switch (this) {
            case Get:
                return RequestMethod3.VAR_LINK_MIC_REQUEST_METHOD_GET;
            case Post:
                return RequestMethod3.VAR_LINK_MIC_REQUEST_METHOD_POST;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Codes match the wire values of RequestMethod3: Get is 0 and Post is 1.
     */
    public final int intoInt() {
        switch (this) {
            case Get:
                return 0;
            case Post:
                return 1;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final LogLevelCompanion Companion = new LogLevelCompanion();
}
