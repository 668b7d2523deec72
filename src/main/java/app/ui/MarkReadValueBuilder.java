/*
 * Mutable staging object for MarkConversationReadValue; build passes all six fields and the
 * collected unknown fields to the message constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.MarkConversationReadValue;
import com.squareup.wire.Message;

public final class MarkReadValueBuilder extends Message.Builder<MarkConversationReadValue, MarkReadValueBuilder> {
    public Integer inboxType;
    public MarkReadType mark_read_type;
    public String mark_read_idempotent_id;
    public String mark_read_reaction_key;
    public Long target_message_id;
    public Integer read_badge_count_v2;

    @Override
    public MarkConversationReadValue build() {
        // No field is checked here, so build succeeds with any combination of unset fields, and
        // they are passed on as null.
        return new MarkConversationReadValue(this.target_message_id, this.inboxType, this.read_badge_count_v2, this.mark_read_type, this.mark_read_idempotent_id, this.mark_read_reaction_key, buildUnknownFields());
    }
}
