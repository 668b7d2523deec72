/*
 * App-side enum of outside update sources. into maps each constant to an OutsideUpdateSourcePb,
 * and intoInt maps it to a wire number: Unknown 0, RoomModel 1, Sei 2. Both switches must list
 * every constant, since an uncovered one falls to the throwing default.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public enum OutsideUpdateSource {
    Unknown,
    RoomModel,
    Sei;

    @NotNull
    public static final OutsideUpdateSourceCompanion Companion = new OutsideUpdateSourceCompanion();

    @NotNull
    public final OutsideUpdateSourcePb into() {
        switch (this) {
            case Unknown:{
                return OutsideUpdateSourcePb.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_UNKNOWN;
            }
            case RoomModel:{
                return OutsideUpdateSourcePb.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_ROOM_MODEL;
            }
            case Sei:{
                return OutsideUpdateSourcePb.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_SEI;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Equals into().getValue() for each constant; for example, Sei gives 2, matching the SEI
     * constant's wire number.
     */
    public final int intoInt() {
        switch (this) {
            case Unknown:{
                return 0;
            }
            case RoomModel:{
                return 1;
            }
            case Sei:{
                return 2;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }
}
