/*
 * Mutable holder that the adapter fills field by field and then turns into an immutable
 * ConversationBadgeCountInfo, refusing to build unless the four required fields are set.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationBadgeCountInfo;
import com.squareup.wire.Message;

public final class BadgeCountInfoBuilder extends Message.Builder<ConversationBadgeCountInfo, BadgeCountInfoBuilder> {
    /**
     * Each field stays null until set; for tags 5 to 7 that null is passed through to the message
     * as absent.
     */
    public Integer badge_count;
    public Integer badge_count_v2;
    public Long badge_version;
    public String conversation_id;
    public Long conversation_index_v2;
    public Long conversation_short_id;
    public Integer read_badge_count_v2;

    @Override
    public ConversationBadgeCountInfo build() {
        Long l = this.conversation_short_id;
        // If any one of the four required values is null, the build aborts, and
        // missingRequiredField receives every required value paired with its name.
        if (l == null || this.badge_count == null || this.conversation_index_v2 == null || this.conversation_id == null) {
            WireFieldUtils.missingRequiredField(l, "conversation_short_id", this.badge_count, "badge_count", this.conversation_index_v2, "conversation_index_v2", this.conversation_id, "conversation_id");
            throw null;
        }
        return new ConversationBadgeCountInfo(this.conversation_short_id, this.badge_count, this.conversation_index_v2, this.conversation_id, this.read_badge_count_v2, this.badge_count_v2, this.badge_version, buildUnknownFields());
    }
}
