/*
 * Recomputes unread state for a set of updated items across the visible filter tabs, then asks the
 * updater to refresh. A pair counts only if its second element is a conversation key and the
 * social IM store holds that conversation; other pairs are skipped. The body has no suspension
 * point and runs between trace markers. create and invoke rebuild a fresh instance from the
 * captured updater, set and source tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ResumableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.unreadinfo.ChatListUnreadInfoUpdater$onUserUpdateEvent$1", f = "ChatListUnreadInfoUpdater.kt", l = {}, m = "invokeSuspend")
public final class ChatListUnreadInfoCoroutine extends SuspendLambdaBase implements Function2 {
    public final Set<Pair<TaggedItem<?>, SerializableMarker>> $pairs;
    public final String $sourceTag;
    public final ChatListUnreadUpdater this$0;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Builds a new instance with the same updater, pairs and tag, bound to the given
        // continuation; the first argument is ignored.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ChatListUnreadInfoCoroutine(this.this$0, this.$pairs, this.$sourceTag, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs on each call, with Unit as the resumed value.
        return ((ResumableContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("ChatListUnreadInfoUpdater@e118.onUserUpdateEvent$1");
        SuspendMarkers.getCoroutineSuspended();
        // Rethrows a failed resumed value before any unread work starts.
        ResultChecks.throwOnFailure(obj);
        ChatListUnreadUpdater chatListUnreadUpdater = this.this$0;
        chatListUnreadUpdater.getClass();
        // The tab types are fetched once; tabs form the outer loop and pairs the inner one, so
        // each tab sees every pair.
        List tabTypes = ChatListUnreadUpdater.getVisibleTabTypes();
        for (FilterTabType filterTabType : (List<FilterTabType>) tabTypes) {
            for (Pair<TaggedItem<?>, SerializableMarker> pair : this.$pairs) {
                Object second = pair.getSecond();
                // A second element that is null or not a ConversationKey yields null, and that
                // pair is skipped.
                ConversationKey conversationKey = second instanceof ConversationKey ? (ConversationKey) second : null;
                if (conversationKey != null) {
                    ConversationStoreFactory storeFactory = ConversationStore2.Companion;
                    ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
                    storeFactory.getClass();
                    // Looks up the conversation by its id in the store for the fixed social IM
                    // business type.
                    Conversation conversationById = ConversationStoreFactory.getStore(bizType).getConversationById(conversationKey.getConversationId());
                    // A conversation missing from the store is skipped silently.
                    if (conversationById != null) {
                        // Forwards the source tag and passes null in one slot. For example, 2
                        // visible tabs and 3 usable pairs give 6 calls.
                        chatListUnreadUpdater.handleConversationUnread(filterTabType, (TaggedItem) pair.getFirst(), conversationKey, conversationById, null, this.$sourceTag);
                    }
                }
            }
        }
        // The refresh runs once after all tabs, even when the set is empty or no pair matched.
        this.this$0.refreshUnreadInfo();
        unit = Unit.INSTANCE;
        TraceLogger.end("ChatListUnreadInfoUpdater@e118.onUserUpdateEvent$1");
        return unit;
    }

    public ChatListUnreadInfoCoroutine(ChatListUnreadUpdater chatListUnreadUpdater, Set<Pair<TaggedItem<?>, SerializableMarker>> set, String str, CoroutineContinuation<? super ChatListUnreadInfoCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = chatListUnreadUpdater;
        this.$pairs = set;
        this.$sourceTag = str;
    }
}
