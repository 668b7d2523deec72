/*
 * Forwards link events to whatever listener its owning StyledText2 holds at the moment of the
 * call. The listener is read at call time rather than captured, so it can be set or replaced after
 * the text is built, and events are dropped while it is null.
 */
package app.ui;

public final class ForwardingLinkHandler implements LinkClickListener4 {
    public final StyledText2 owner;

    @Override
    public final void onLink(final String s) {
        final LinkClickListener4 linkListener = owner.linkListener;
        if (linkListener != null) {
            linkListener.onLink(s);
        }
    }

    public ForwardingLinkHandler(final StyledText2 owner) {
        this.owner = owner;
    }
}
