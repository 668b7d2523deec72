/*
 * Mutable builder for LinkStateChangeContext2; build() requires linkState, newState, oldState and
 * triggerEvent, while triggerUserLinkStateContext may stay null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkStateChangeContextBuilder extends Message.Builder<LinkStateChangeContext2, LinkStateChangeContextBuilder> {
    public LinkStateModel linkState;

    public LinkState6 newState;

    public LinkState6 oldState;

    public SdkLinkEvent triggerEvent;

    public UserLinkStateChangeContext triggerUserLinkStateContext;

    public LinkStateChangeContextBuilder() {
    }

    @Override
    public LinkStateChangeContext2 build() {
        // The optional context is left out of this check and out of the helper's list, so it is
        // never reported missing.
        if (linkState == null
                || newState == null
                || oldState == null
                || triggerEvent == null) {
            ListUtils15.throwMissingRequiredFields(linkState, "link_state", newState, "new_state", oldState, "old_state", triggerEvent, "trigger_event");
            // Reached only if the helper returns; throwing null then raises a
            // NullPointerException.
            throw null;
        }
        return new LinkStateChangeContext2(linkState, newState, oldState, triggerEvent, triggerUserLinkStateContext, buildUnknownFields());
    }
}
