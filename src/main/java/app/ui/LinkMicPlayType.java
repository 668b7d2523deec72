/*
 * Payload encodings that convert to an integer code, 0 for Json and 1 for Protobuf, or to the
 * matching EncodeType constant.
 */
package app.ui;

public enum LinkMicPlayType {
    Json,
    Protobuf;

    public static final LinkMicPlayTypeCompanion Companion = new LinkMicPlayTypeCompanion();

    public final int intoInt() {
        switch (this) {
            case Json:
                return 0;
            case Protobuf:
                return 1;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Json maps to the JSON encode type and Protobuf to the PROTOBUF one; the default branch
     * covers only constants that have no mapping.
     */
    public final EncodeType into() {
        switch (this) {
            case Json:
                return EncodeType.VAR_LINK_MIC_ENCODE_TYPE_JSON;
            case Protobuf:
                return EncodeType.VAR_LINK_MIC_ENCODE_TYPE_PROTOBUF;
            default:
                throw new NoWhenBranchException();
        }
    }
}
