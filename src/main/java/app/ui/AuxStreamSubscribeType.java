/*
 * App-side enum for aux-stream subscribe modes with two conversions: into returns the matching
 * AuxStreamSubscribeTypePb constant, and intoInt returns its wire number. Both switches follow
 * declaration order, so ordinal, intoInt and the Pb value agree; for example, OnlyVideo gives 1.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public enum AuxStreamSubscribeType {
    All,
    OnlyVideo,
    OnlyAudio;

    @NotNull
    public static final AuxStreamSubscribeTypeCompanion Companion = new AuxStreamSubscribeTypeCompanion();

    @NotNull
    public final AuxStreamSubscribeTypePb into() {
        switch (this) {
            case All:{
                return AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ALL;
            }
            case OnlyVideo:{
                return AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_VIDEO;
            }
            case OnlyAudio:{
                return AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_AUDIO;
            }
            // Every declared constant has a case, so this throw is reached only by a constant
            // added without one.
            default:{
                throw new NoWhenBranchException();
            }
        }
    }

    public final int intoInt() {
        switch (this) {
            case All:{
                return 0;
            }
            case OnlyVideo:{
                return 1;
            }
            case OnlyAudio:{
                return 2;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }
}
