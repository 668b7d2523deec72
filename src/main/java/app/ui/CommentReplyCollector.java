/*
 * Collects feedback-status updates for one comment reply message shown in a feedback dialog. Each
 * emitted value is a pair of message id and status, and pairs for other messages are ignored. The
 * shared pending flag marks a status change awaited from this dialog. When such a change arrives,
 * the collector schedules a delayed runnable on the like icon, then stores the new status and
 * refreshes the icons.
 */
package app.ui;

import app.runnable.IndexedRunnable;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.aireply.AIReplyAssistantFeedbackDialog;
import com.bytedance.android.livesdk.livesetting.watchlive.AIReplyAssistantWatcherDismissDurationSetting;
import com.bytedance.android.livesdk.model.message.CommentReplyMessage;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Pair;
import kotlin.Unit;

public final class CommentReplyCollector<T> implements FlowValueCollector {
    public final CommentReplyMessage message;
    public final BooleanHolder pending;
    public final int initialStatus;
    public final AIReplyAssistantFeedbackDialog dialog;

    public CommentReplyCollector(CommentReplyMessage message, BooleanHolder pending, int initialStatus, AIReplyAssistantFeedbackDialog dialog) {
        this.message = message;
        this.pending = pending;
        this.initialStatus = initialStatus;
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        Pair statusPair = (Pair) obj;
        // Only pairs whose first value equals this message's id are applied.
        if (((Number) statusPair.getFirst()).longValue() != this.message.getMessageId()) return Unit.INSTANCE;
        // Example: with pending true, initialStatus 0 and incoming status 1, a delayed post is
        // scheduled. If the same pair arrives again, pending is already false and nothing is
        // posted.
        if (this.pending.element && this.initialStatus != ((Number) statusPair.getSecond()).intValue()) {
            LiveIconView likeIcon = this.dialog.likeIcon;
            if (likeIcon != null) {
                // The delay comes from AIReplyAssistantWatcherDismissDurationSetting. The post is
                // skipped when the icon view is null.
                HandlerHook.viewPostDelay(likeIcon, new IndexedRunnable(this.dialog, 223), AIReplyAssistantWatcherDismissDurationSetting.getValue());
            }
        }
        this.message.feedbackStatus = ((Number) statusPair.getSecond()).intValue();
        this.dialog.updateFeedbackIcons(this.message);
        // Clearing pending limits the delayed post to the first changed status this collector
        // sees.
        this.pending.element = false;
        return Unit.INSTANCE;
    }
}
