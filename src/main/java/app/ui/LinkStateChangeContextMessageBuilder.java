/*
 * Builder that holds the state-change context and unknown fields until build creates a
 * LinkStateChangeContextMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkStateChangeContextMessageBuilder extends Message.Builder<LinkStateChangeContextMessage, LinkStateChangeContextMessageBuilder> {
    public LinkStateChangeContext2 linkStateChangeContext;

    public final LinkStateChangeContextMessage build() {
        LinkStateChangeContext2 linkStateChangeContext2 = this.linkStateChangeContext;
        if (linkStateChangeContext2 != null) {
            return new LinkStateChangeContextMessage(linkStateChangeContext2, buildUnknownFields());
        }
        // Reports link_state_change_context as missing. If the helper returns, throw null raises a
        // NullPointerException, so build never yields a message without the context.
        ListUtils15.missingRequiredFields(linkStateChangeContext2, "link_state_change_context");
        throw null;
    }
}
