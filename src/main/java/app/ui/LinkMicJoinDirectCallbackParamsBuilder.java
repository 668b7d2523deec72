/*
 * Collects the two required fields of LinkMicJoinDirectCallbackParams and builds the message only
 * when both are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicJoinDirectCallbackParamsBuilder extends Message.Builder<LinkMicJoinDirectCallbackParams, LinkMicJoinDirectCallbackParamsBuilder> {
    public MoltenFfiInstanceMsg2 callback;
    public LinkMicJoinDirectParam2 param;

    public LinkMicJoinDirectCallbackParamsBuilder() {
    }

    public final LinkMicJoinDirectCallbackParams build() {
        if (this.param == null || this.callback == null) {
            // Passes each value with its field name to the helper. The throw null that follows
            // ends the branch, so build never returns a message with a null field.
            ListUtils15.throwMissingRequiredFields(this.param, "param", this.callback, "callback");
            throw null;
        }
        return new LinkMicJoinDirectCallbackParams(this.param, this.callback, buildUnknownFields());
    }
}
