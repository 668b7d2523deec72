/*
 * Maps a link state to a numeric status code, checking conditions in a fixed priority order.
 */
package app.ui;

public final class LinkStatusCodeMapper {
    public static final int resolveStatusCode(LinkState linkState) {
        LinkSessionState current = linkState.currentState;
        LinkSessionState target = linkState.targetState;
        // Connecting means the current state is Idle and the target is anything but Close; for
        // example, Idle heading to Linked gives 6.
        boolean connecting = current == LinkSessionState.Idle
                && target != LinkSessionState.Close;
        return resolveCode(linkState.linkState, connecting);
    }

    public static final int resolveCode(LinkSnapshot linkSnapshot, boolean connecting) {
        if (connecting) {
            return 0x6;
        }

        // After connecting, the order is Linked 5, blocked 4, invited 3, Wait 2, otherwise 0; a
        // snapshot that is both blocked and invited gives 4.
        LinkSessionState sessionState = linkSnapshot.state;

        if (sessionState == LinkSessionState.Linked) {
            return 0x5;
        }

        LinkFlags flags = linkSnapshot.flags;
        if (flags.isBlocked) {
            return 0x4;
        }
        if (flags.isInvited) {
            return 0x3;
        }

        return sessionState == LinkSessionState.Wait ? 0x2 : 0;
    }
}
