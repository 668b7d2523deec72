/*
 * Event carrying one link-player state value; two events are equal when their values match.
 */
package app.ui;

public final class LinkPlayerStateEvent extends LinkPlayerStateEventBase {
    public final int linkPlayerState;

    public LinkPlayerStateEvent(int linkPlayerState) {
        this.linkPlayerState = linkPlayerState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkPlayerStateEvent)) return false;
        LinkPlayerStateEvent other = (LinkPlayerStateEvent) obj;
        return this.linkPlayerState == other.linkPlayerState;
    }

    @Override
    public int hashCode() {
        // The int state is its own hash, consistent with equals.
        return this.linkPlayerState;
    }

    @Override
    public String toString() {
        return "OnRefreshLinkPlayerStateEventReceived(linkPlayerState=" + this.linkPlayerState + ')';
    }
}
