/*
 * Builds mock auto-reply messages for a client message by matching its text against keyword
 * replies. Only a message of type 7 with an a:client_reply_uuids entry and non-empty text
 * qualifies. The first KeywordReply whose keyword passes the a0.LJJIIJZLJL check supplies the
 * replies, cut by ListUtils17.take to the uuid count. Each reply is copied with one uuid and an
 * ext pointing back to the client message; null means there is nothing to send.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage;
import com.ss.android.ugc.aweme.im.b2c.landing.KeywordReply;
import com.ss.android.ugc.aweme.im.message.content.TextContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

import org.json.JSONObject;

public final class KeywordReplyMapper implements ReplySource<List<? extends KeywordReply>> {

    public static final List<BusinessAutoMessage> buildAutoReplies(ChatMessage4 clientSessionMsg, List<KeywordReply> replies) {
        try {
            List uuids;
            Object candidate;
            if (clientSessionMsg.getMsgType() != 7) {
                return null;
            }
            String clientReplyUuids = (String) clientSessionMsg.getLocalExt().get("a:client_reply_uuids");
            if (clientReplyUuids == null || (uuids = a0.LJJLI(clientReplyUuids, new String[]{","}, 0, 6)) == null) {
                uuids = EmptyList2.INSTANCE;
            }
            if (uuids.isEmpty()) {
                return null;
            }
            TextContent content = (TextContent) BaseContentParserKt.getOrParseJsonContent(clientSessionMsg);
            String text = content != null ? content.getText() : null;
            if (text == null) {
                text = "";
            }
            if (text.length() <= 0) {
                return null;
            }
            // Scans in list order and stops at the first match, so later keyword replies that also
            // match are ignored; no match gives null.
            Iterator iterator = replies.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (a0.LJJIIJZLJL(text, ((KeywordReply) candidate).keyword, false)) {
                    break;
                }
            }
            KeywordReply reply = (KeywordReply) candidate;
            List<BusinessAutoMessage> msgs = reply != null ? reply.replies : null;
            if (msgs == null) {
                return null;
            }
            List mutableMsgs = ListUtils17.toMutable(msgs);
            if (mutableMsgs == null) {
                return null;
            }
            List limited = ListUtils17.take(mutableMsgs, uuids.size());
            if (limited == null || limited.isEmpty()) {
                return null;
            }
            ArrayList<BusinessAutoMessage> autoReplies = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(limited, 10));
            int index = 0;
            for (Object next : limited) {
                int nextIndex = index + 1;
                // index only turns negative if it wraps past Integer.MAX_VALUE, and this check
                // reports that instead of reading a wrong uuid.
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                BusinessAutoMessage msg = (BusinessAutoMessage) next;
                // A null ext starts from an empty object; an ext that is not valid JSON throws
                // JSONException, which is rethrown below.
                JSONObject autoReplyLatency = msg.ext != null ? new JSONObject(msg.ext) : new JSONObject();
                JSONObject query = new JSONObject();
                query.put("query_client_message_id", clientSessionMsg.getUuid());
                query.put("is_mock", "1");
                autoReplyLatency.put("a:auto_reply_latency", ViewUtils5.toJsonString(query));
                // The reply at loop position i takes uuid i as its clientMsgId; for example, uuids
                // u1,u2 give the first reply u1 and the second u2.
                autoReplies.add(BusinessAutoMessage.copyWithClientMsgIdAndExt(msg, (String) ListProtector.get(uuids, index), ViewUtils5.toJsonString(autoReplyLatency)));
                index = nextIndex;
            }
            return autoReplies;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions such as JSONException escape without a
     * throws clause; the method always throws, so its return value is never used.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
