/*
 * Deferred task that converts one page of participants, appends them to the owning
 * ParticipantsListTask's list, and then requests the next page starting from that page's cursor.
 */
package app.ui;

import com.bytedance.im.core.proto.ParticipantsPage;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantsAppender implements ConversationTransferable<Object> {

    public final ParticipantsListTask owner;
    public final String conversationId;
    public final ParticipantsPage page;
    public final ErrorFactory result;

    public ParticipantsAppender(ParticipantsListTask owner, String conversationId, ParticipantsPage page, ErrorFactory result) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.page = page;
        this.result = result;
    }

    @Override
    public final Object call() {
        List<ConversationMember2> convert = ConversationConverter2.convertParticipants(conversationId, page.participants);
        ((ArrayList<ConversationMember2>) owner.isCursorBased).addAll(convert);
        owner.requestParticipants(conversationId, page.cursor, result.retryCount);
        return null;
    }

}
