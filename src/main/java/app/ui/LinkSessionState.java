/*
 * Five link session states, each convertible to a fixed integer code by intoInt or to the
 * LinkState6 constant with the same name by into.
 */
package app.ui;

public enum LinkSessionState {
    Close,
    Idle,
    Wait,
    Connecting,
    Linked;

    /**
     * The codes follow declaration order, from Close 0 through Linked 4. They are literals, so
     * reordering the constants would not change them.
     */
    public final int intoInt() {
        switch (this) {
            case Close:
                return 0;
            case Idle:
                return 1;
            case Wait:
                return 2;
            case Connecting:
                return 3;
            case Linked:
                return 4;
            default:
                throw new NoWhenBranchException();
        }
    }

    public final LinkState6 into() {
        switch (this) {
            case Close:
                return LinkState6.VAR_LINK_STATE_CLOSE;
            case Idle:
                return LinkState6.VAR_LINK_STATE_IDLE;
            case Wait:
                return LinkState6.VAR_LINK_STATE_WAIT;
            case Connecting:
                return LinkState6.VAR_LINK_STATE_CONNECTING;
            case Linked:
                return LinkState6.VAR_LINK_STATE_LINKED;
            default:
                // A constant added without a case here falls through to this throw, in both
                // switches.
                throw new NoWhenBranchException();
        }
    }

    public static final LinkSessionStateCompanion Companion = new LinkSessionStateCompanion();
}
