/*
 * Runs one small background step chosen by type, each wrapped in a TraceLogger begin/end pair with
 * a fixed label. The steps send an analytics event, pair a music object with a string, look up a
 * conversation in a ConversationStore by key or by id, or track an event with a ParamsBuilder's
 * params. The constructor-set target and value supply the inputs, and target is cast to whatever
 * class each case expects. Types outside 0 to 7 return null.
 */
package Y;

import X.Conversation;
import X.ConversationStore;
import X.EventTracker;
import X.ParamsBuilder;
import X.TraceLogger;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public class ACallableS56S1100000_1 implements Callable {
    // Selects which task call() runs
    public final int type;
    /**
     * Cast per case: JSONObject for 0, AVMusic for 1 and 2, ConversationStore for 3, 4, 6 and 7,
     * ParamsBuilder for 5.
     */
    public Object target;
    /**
     * Holds the event name for 0 and 5, the lookup key for 3, 4, 6 and 7, and the second element
     * of the Pair for 1 and 2.
     */
    public String value;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                TraceLogger.begin("PumbaaTask@7275.initCustomBPEA$3$onEvent$1");
                AppLogNewUtils.onEventV3(this.value, (JSONObject) this.target);
                // Returns Unit.INSTANCE so that the Callable yields the Kotlin Unit value.
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("PumbaaTask@7275.initCustomBPEA$3$onEvent$1");
                return unit;
            // Cases 1 and 2 do the same work and differ only in their trace label.
            case 1:
                TraceLogger.begin("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$1");
                Pair pair = new Pair((AVMusic) this.target, this.value);
                TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$1");
                return pair;
            case 2:
                TraceLogger.begin("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$2");
                Pair pair2 = new Pair((AVMusic) this.target, this.value);
                TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.downloadIfNeed$2");
                return pair2;
            // Cases 3 and 6 use getConversation, while 4 and 7 use getConversationById; the
            // store's result is returned unchanged.
            case 3:
                TraceLogger.begin("AiChatConversationDataSourceImpl@a6a0.conversationFromLocal$1");
                Conversation conversation = ((ConversationStore) this.target).getConversation(this.value);
                TraceLogger.end("AiChatConversationDataSourceImpl@a6a0.conversationFromLocal$1");
                return conversation;
            case 4:
                TraceLogger.begin("AiChatConversationDataSourceImpl@a6a0.conversationFromRepo$1");
                Conversation conversationById = ((ConversationStore) this.target).getConversationById(this.value);
                TraceLogger.end("AiChatConversationDataSourceImpl@a6a0.conversationFromRepo$1");
                return conversationById;
            case 5:
                TraceLogger.begin("CommentLogger@c1c.onEventReportInBackground$1");
                EventTracker.trackEventAll(this.value, ((ParamsBuilder) this.target).params);
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("CommentLogger@c1c.onEventReportInBackground$1");
                return unit2;
            case 6:
                TraceLogger.begin("IMConversationDataSourceImpl@5987.conversationFromLocal$1");
                Conversation conversation2 = ((ConversationStore) this.target).getConversation(this.value);
                TraceLogger.end("IMConversationDataSourceImpl@5987.conversationFromLocal$1");
                return conversation2;
            case 7:
                TraceLogger.begin("IMConversationDataSourceImpl@5987.conversationFromRepo$1");
                Conversation conversationById2 = ((ConversationStore) this.target).getConversationById(this.value);
                TraceLogger.end("IMConversationDataSourceImpl@5987.conversationFromRepo$1");
                return conversationById2;
            default:
                return null;
        }
    }

    /**
     * General constructor. The caller picks type to match target's class, since call() casts
     * without checking.
     */
    public ACallableS56S1100000_1(Object obj, String str, int i) {
        this.type = i;
        this.target = obj;
        this.value = str;
    }

    /**
     * Fixes value to the event name pns_view_draw_check, so with type 0 call() sends that name
     * with the given JSONObject.
     */
    public ACallableS56S1100000_1(JSONObject jSONObject, int i) {
        this.type = i;
        this.value = "pns_view_draw_check";
        this.target = jSONObject;
    }
}
