/*
 * Bridges a RegisteredMessageModel's observer callbacks to two fields on that model. Its loaded
 * flag and snapshot are read together here, and only the query-result callback writes anything.
 * The first result that arrives before the model is loaded starts a perf-mon measurement. Every
 * result, first or later, replaces the stored snapshot.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

import java.util.List;
import java.util.Map;

/**
 * Default {@link ChatObserver} of a {@link RegisteredMessageModel}. Every callback is empty
 * except {@link #onQueryResult}, which stores the query result on the owner and, while the
 * owner is not loaded and holds no result yet, reports a perf-mon duration for it.
 */
public final class DefaultConversationListener implements ChatObserver {

    /**
     * The owning model; its loaded, snapshot, perfTask and conversation id are read here, and
     * snapshot is written.
     */
    public final RegisteredMessageModel context;

    public DefaultConversationListener(
            final RegisteredMessageModel context) {
        this.context = context;
    }

    /**
     * Sent, changed, deleted, read and paging callbacks are ignored, so only query results change
     * model state.
     */
    @Override
    public void onMessageSent(final ChatMessage message) {
    }

    @Override
    public void onContentChanged(
            final int messageId,
            final ContentType2 contentType,
            final ChatMessage message) {
    }

    @Override
    public void onMessageDeleted(final ChatMessage message) {
    }

    @Override
    public void onMessageUpdated(final ChatMessage message, final boolean isSender) {
    }

    @Override
    public void onMessageRead(final ChatMessage message) {
    }

    @Override
    public void onMessageStatusChanged(final ChatMessage message, final int status) {
    }

    @Override
    public void onMemberChanged(
            final MessageSource source,
            final int operation,
            final FeedLoadParams metadata) {
    }

    @Override
    public void onQueryResult(
            final int statusCode,
            final String errorMessage,
            final List messages,
            final Long cursor) {
        // Timing is only wanted before the model reports itself loaded; once loaded is true,
        // results just update the snapshot.
        if (!this.context.loaded) {
            // A null snapshot means no query result has been stored yet, so the measurement starts
            // once; the write below makes later calls skip it.
            if (this.context.snapshot == null) {
                // The measurement is keyed by a fixed event name plus the conversation id and tied
                // to the model's perfTask.
                DurationPerfMon.INSTANCE.start(
                        new EnterChatComponent(
                                "message_model_refresh2first_on_query_msg_event",
                                this.context.getConversationId()),
                        new PerfMonTask(this.context.perfTask));
            }
        }
        // Written after the perf check so the null test above sees the state before this result.
        // Null messages become EmptyList2.INSTANCE, so the snapshot never holds a null list.
        this.context.snapshot =
                new QueryMessageEvent(
                        statusCode,
                        errorMessage,
                        messages != null ? messages : EmptyList2.INSTANCE,
                        cursor);
    }

    @Override
    public void onDiffApplied(
            final List<? extends ChatMessage> oldList,
            final List<? extends ChatMessage> newList) {
    }

    @Override
    public void onResultReported(
            final List<ChatMessage> messages,
            final ChangeInfo2 changeInfo) {
    }

    @Override
    public void onHasMoreChanged(
            final List<ChatMessage> messages,
            final boolean hasMore) {
    }

    @Override
    public void onReactionUpdated(
            final MessageSource source,
            final ChatMessage message,
            final Map<String, List<MessageContent>> oldReactionMap,
            final Map<String, List<MessageContent>> newReactionMap,
            final Long startIndex,
            final Long endIndex) {
    }

    @Override
    public void onPageLoaded(
            final List<ChatMessage> messages,
            final int count,
            final AiReplyCallback aiCallback) {
    }

    @Override
    public void onMessagesAppended(final List<? extends ChatMessage> messages) {
    }

    @Override
    public void onNameChanged(final String newName) {
    }

    @Override
    public void onSyncComplete(
            final MessageSource source,
            final List<? extends ChatMessage> messages,
            final Map<String, Map<String, String>> extInfo,
            final int startWatermark) {
    }

    @Override
    public void onListenerAttached(final ChatObserver observer) {
    }

    @Override
    public void onListenerReplaced(final ChatObserver newObserver) {
    }
}
