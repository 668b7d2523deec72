/*
 * Plain names for ImMode. into() returns the wire constant and intoInt() returns its integer, so
 * Recharge yields VAR_LINK_MIC_IM_MODE_RECHARGE and 1.
 */
package app.ui;

public enum ImModeKind {
    Im,
    Recharge,
    Rts;

    public static final ImModeKindCompanion Companion = new ImModeKindCompanion();

    public final ImMode into() {
        switch (this) {
            case Im:
                return ImMode.VAR_LINK_MIC_IM_MODE_IM;
            case Recharge:
                return ImMode.VAR_LINK_MIC_IM_MODE_RECHARGE;
            case Rts:
                return ImMode.VAR_LINK_MIC_IM_MODE_RTS;
            default:
                // Reached only by a constant that has no case above. Every current constant has
                // one.
                throw new NoWhenBranchException();
        }
    }

    public final int intoInt() {
        switch (this) {
            case Im:
                return 0;
            case Recharge:
                return 1;
            case Rts:
                return 2;
            default:
                throw new NoWhenBranchException();
        }
    }
}
