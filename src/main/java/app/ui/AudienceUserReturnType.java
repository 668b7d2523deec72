/*
 * Converts each of four audience return kinds two ways: into() returns the matching
 * LinkMicAudienceUserReturnType constant and intoInt() returns a fixed code from 0 to 3. The two
 * methods are separate switches over this, so a new constant needs a case in both, or its call
 * reaches the default and throws NoWhenBranchException.
 */
package app.ui;

public enum AudienceUserReturnType {
    None,
    PrivateMsg,
    Deeplink,
    Lineup;

    public static final AudienceUserReturnTypeCompanion Companion = new AudienceUserReturnTypeCompanion();

    public final LinkMicAudienceUserReturnType into() {
        switch (this) {
            case None: {
                return LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE;
            }
            case PrivateMsg: {
                return LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_PRIVATE_MSG;
            }
            case Deeplink: {
                return LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_DEEPLINK;
            }
            case Lineup: {
                return LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_LINEUP;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Codes are hard-coded in declaration order, e.g. Deeplink gives 2; they equal ordinal() now
     * but would not follow a reordering of the constants.
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case None: {
                value = 0;
                break;
            }
            case PrivateMsg: {
                value = 1;
                break;
            }
            case Deeplink: {
                value = 2;
                break;
            }
            case Lineup: {
                value = 3;
                break;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
