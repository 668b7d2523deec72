/*
 * Audio codec choice with two constants, each convertible to its AudioCodecType protobuf constant
 * or to an integer code.
 */
package app.ui;

public enum LinkCodecType {
    He,
    Lc;

    /**
     * He maps to the HE audio codec type and Lc to the LC one. The default branch throws only for
     * a constant missing from the switch.
     */
    public final AudioCodecType into() {
        switch (this) {
            case He:
                return AudioCodecType.VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_HE;
            case Lc:
                return AudioCodecType.VAR_LINK_MIC_INTERACT_AUDIO_CODEC_TYPE_LC;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Codes follow declaration order: He is 0 and Lc is 1.
     */
    public final int intoInt() {
        switch (this) {
            case He:
                return 0;
            case Lc:
                return 1;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final LinkCodecTypeCompanion Companion = new LinkCodecTypeCompanion();
}
