/*
 * Holds invoke_id and kick_out_all_reason while a LinkMicKickoutAllGuestsParam2 is decoded or
 * copied, and builds one only when both are non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicKickoutAllGuestsParamBuilder extends Message.Builder<LinkMicKickoutAllGuestsParam2, LinkMicKickoutAllGuestsParamBuilder> {
    public String invokeId;
    public Long kickOutAllReason;

    public LinkMicKickoutAllGuestsParam2 build() {
        String invoke_id = this.invokeId;
        Long kick_out_all_reason = this.kickOutAllReason;
        if (invoke_id != null && kick_out_all_reason != null) {
            return new LinkMicKickoutAllGuestsParam2(this.invokeId, this.kickOutAllReason, super.buildUnknownFields());
        } else {
            // The helper gets every value with its field name so it can report the null ones. The
            // throw below ensures this branch never returns.
            ListUtils15.throwMissingFields(invoke_id, "invoke_id", kick_out_all_reason, "kick_out_all_reason");
            throw null;
        }
    }
}
