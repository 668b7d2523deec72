/*
 * Converts the join link media type, Video or Audio, to a LinkMicMultiBizJoinDirectLinkType
 * constant through into() and to a code through intoInt(), Video 0 and Audio 1.
 */
package app.ui;

public enum MultiBizJoinLinkType {
    Video,
    Audio;

    public static final MultiBizJoinLinkTypeCompanion Companion = new MultiBizJoinLinkTypeCompanion();

    public final LinkMicMultiBizJoinDirectLinkType into() {
        switch (this) {
            case Video: {
                return LinkMicMultiBizJoinDirectLinkType.VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO;
            }
            case Audio: {
                return LinkMicMultiBizJoinDirectLinkType.VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_AUDIO;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Values are literals, so reordering Video and Audio would not swap their codes.
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case Video: {
                value = 0;
                break;
            }
            case Audio: {
                value = 1;
                break;
            }
            // Unreachable for both listed constants.
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
