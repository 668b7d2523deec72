/*
 * Mutable builder for the state-change event, filled by the adapter's decode loop or by
 * newBuilder(). build() produces a message only when both the change type and the state model are
 * set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicStateChangeEventBuilder extends Message.Builder<LinkMicStateChangeEvent, LinkMicStateChangeEventBuilder> {
    public Long change_state_type;
    public LinkMicStateModel2 state_model;

    @Override
    public final LinkMicStateChangeEvent build() {
        if (this.change_state_type == null
                || this.state_model == null) {
            // reports the missing required fields
            _0xMF.LJII(
                    this.change_state_type, "change_state_type",
                    this.state_model, "state_model");
            // throw null raises a NullPointerException if the report call returns normally, so
            // build() never yields an incomplete message.
            throw null;
        }
        // Attaches any unknown fields gathered while decoding.
        return new LinkMicStateChangeEvent(this.change_state_type, this.state_model, this.buildUnknownFields());
    }
}
