/*
 * Interceptor for gift messages. onMessage returns false for non-gift messages. For gifts, it
 * caches the current user id on first need, reports tracking while swallowing any error, and
 * returns true after marking the user's own sends as skipped, except repeat-end sends and
 * cross-screen role-2 messages. Any other gift returns true only if it has no sender. trackMessage
 * reports only messages with a sender and repeatEnd 0, either inline or as a background task,
 * depending on a setting.
 */
package app.ui;

import lambdas.GiftEventReportTask;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.ugc.live.sdk.message.MessageMonitor;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class GiftMessageInterceptor implements MessageManagerAwareInterceptor {

    public IMessageManager messageManager;
    /**
     * Cached signed-in user id. A value of zero or below counts as not fetched, so it is
     * re-queried on each message until a positive id comes back.
     */
    public long currentUserId;

    @Override
    public boolean onMessage(IMessage iMessage) {
        if (!(iMessage instanceof GiftMessage)) {
            return false;
        }

        if (this.currentUserId <= 0L) {
            this.currentUserId = UserService.getInstance().user().getCurrentUserId();
        }

        // A tracking failure is swallowed so it cannot prevent the interception decision below.
        try {
            trackMessage((GiftMessage) iMessage);
        } catch (Exception ignored) {
        }

        final GiftMessage giftMessage = (GiftMessage) iMessage;
        long userId = this.currentUserId;

        // 自己发送的礼物消息（非跨屏接收方）跳过分发
        if (userId > 0L && !giftMessage.skipSelfSendCheck) {
            User fromUser = giftMessage.fromUser;
            // The user's own message is not skipped when repeatEnd is 1, when skipSelfSendCheck is
            // set, or when the user id is still unknown.
            if (fromUser != null && userId == fromUser.getId() && giftMessage.repeatEnd != 1) {
                final GiftMessage.InteractiveGiftInfo interactiveGiftInfo = giftMessage.interactiveGiftInfo;
                // Role-2 messages from oneself stay exempt so the cross-screen receiver side still
                // gets them.
                if (interactiveGiftInfo == null || interactiveGiftInfo.crossScreenRole != 2L) {
                    MessageMonitor.markDispatchStatus(iMessage, MessageMonitor.DispatchStatus.SKIPPING_SELF_SEND);
                    return true;
                }
            }
        }

        // Messages that are not skipped return true only when the sender is missing.
        return giftMessage.fromUser == null;
    }

    @Override
    public void setMessageManager(IMessageManager messageManager) {
        this.messageManager = messageManager;
    }

    public static void trackMessage(final GiftMessage giftMessage) {
        // Only messages with a sender and repeatEnd 0 are tracked; for example, a message with
        // repeatEnd 1 returns here with no report.
        if (giftMessage == null || giftMessage.fromUser == null || giftMessage.repeatEnd != 0) {
            return;
        }

        // With async reporting off, both reporters run on the calling thread, each taking fresh
        // timestamps. With it on, one pair of timestamps is taken before the task is queued, so
        // the report carries receipt time rather than the time the task runs.
        if (!GiftReceiveFlowFluencyOptSetting.INSTANCE.getAsyncReportEventV2()) {
            GiftEventTracker.track(giftMessage, TimeUtils5.nowMillis(), System.currentTimeMillis());
            GiftLogger3.log(giftMessage, TimeUtils5.nowMillis(), System.currentTimeMillis());
            return;
        }
        long now = TimeUtils5.nowMillis();
        long currentTimeMillis = System.currentTimeMillis();
        LiveUtils.runAsyncTask(new GiftEventReportTask(giftMessage, now, currentTimeMillis, 2));
    }
}
