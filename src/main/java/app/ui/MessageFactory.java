/*
 * Declares four ways to build a BotMessage for a TakoConversationManager: from a user query with
 * optional video context, as a numbered placeholder, as an action with callbacks, or from an
 * existing Message. Every method receives the manager the message belongs to.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BotMessageEvent;
import unnamed.BotMessage;

public interface MessageFactory {
    /**
     * Builds a message from query text plus an optional Aweme, mini videos, template id and
     * ActionDoc; resendRequestId ties a resent message to an earlier request, and isGroupChat and
     * extensions pass through.
     */
    BotMessage createMessage(String query,
                             Aweme video,
                             List<TakoVideoItem> miniVideos,
                             String resendRequestId,
                             TakoConversationManager manager,
                             boolean isGroupChat,
                             Map<String, String> extensions,
                             String templateId,
                             ActionDoc actionDoc);

    /**
     * Creates a placeholder identified by the int id, with the same group-chat flag and extensions
     * map as a regular message.
     */
    BotMessage createPlaceholder(TakoConversationManager manager,
                                 boolean isGroupChat,
                                 int id,
                                 Map<String, String> extensions);

    /**
     * Creates an action message of the given type derived from source; callback receives
     * BotMessageEvent values and callbackInner is a HistoryPatchCallback.
     */
    BotMessage createAction(int actionType,
                            TakoConversationManager manager,
                            Message source,
                            Function1<? super BotMessageEvent, Unit> callback,
                            HistoryPatchCallback callbackInner);

    /**
     * Wraps an existing API Message; detached, resendRequestId and actionDoc let the caller mark
     * how the wrapped message relates to the conversation.
     */
    BotMessage createFromMessage(Message message,
                                 TakoConversationManager manager,
                                 boolean detached,
                                 Map<String, String> extensions,
                                 String resendRequestId,
                                 ActionDoc actionDoc);
}
