/*
 * Handles a chat search click: it sends an analytics event when it can, then opens chat history
 * search for the stored conversation, query and session. The first argument to invoke is ignored,
 * and the second must be a Context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.analytics.IIMNewChatDetailAnalytics;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.search.ChatHistorySearchFeature;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSearchClickAction extends LambdaBase implements Function2 {
    public final String conversationId;
    public final String query;
    public final String sessionId;

    public ChatSearchClickAction(String str, String str2, String str3) {
        super(2);
        this.query = str;
        this.conversationId = str2;
        this.sessionId = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj2;
        IIMNewChatDetailAnalytics iIMNewChatDetailAnalytics = (IIMNewChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMNewChatDetailAnalytics.class);
        // The event needs the analytics service, a conversation id of nonzero length and non-null
        // params; failing any of these skips only the event.
        if (iIMNewChatDetailAnalytics != null) {
            String str = this.conversationId;
            String str2 = this.query;
            String str3 = this.sessionId;
            if (str.length() != 0) {
                // buildEventParams takes the query first, while openSearch below takes the
                // conversation id before the query; keep the orders apart when editing.
                Map params = iIMNewChatDetailAnalytics.buildEventParams(str2, str, str3);
                if (params != null) {
                    iIMNewChatDetailAnalytics.sendChatSettingsEvent("ttsocial_chat_search_btn_click", params, ServiceLocator15.instance.getEventSource());
                }
            }
        }
        String str4 = this.query;
        String str5 = this.conversationId;
        String str6 = this.sessionId;
        // Search opens whether or not the event was sent; when no feature instance is available,
        // the click does nothing further.
        ChatHistorySearchFeature feature = ChatHistorySearchFeature.Companion.getInstance();
        if (feature != null) {
            feature.openSearch(context, str5, str4, str6);
        }
        return Unit.INSTANCE;
    }
}
