/*
 * Mutable holder used while decoding a participants list response body. build packs the
 * participants page, which is not checked and may be null, together with the unknown fields
 * collected so far into an immutable body.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationParticipantsListResponseBody;
import com.bytedance.im.core.proto.ParticipantsPage;
import com.squareup.wire.Message;

public final class ConversationParticipantsListResponseBodyBuilder extends Message.Builder<ConversationParticipantsListResponseBody, ConversationParticipantsListResponseBodyBuilder> {
    public ParticipantsPage participantsPage;
    public ConversationParticipantsListResponseBodyBuilder() {
    }

    @Override
    public ConversationParticipantsListResponseBody build() {
        return new ConversationParticipantsListResponseBody(this.participantsPage, this.buildUnknownFields());
    }

}
