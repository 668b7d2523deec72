/*
 * Buffers incoming gift messages in separate small-gift and big-gift queues and releases them to a
 * consumer in batches on a main-looper handler. flush takes up to a configured count from each
 * queue, then posts a follow-up task after insertInterval, so batching continues only while at
 * least one queue has items. Batch sizes and the interval come from getConfig, which picks anchor,
 * viewer or shared settings. The constructor may also schedule flushRunnable after a configured
 * delay, and delayEnabled records which path it took.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;
import Y.ARunnableS92S0200000_26;

import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageAnchorSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageConfig;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageViewerSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficOutputMessageDelaySetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftMsgBufferControlOptSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 礼物消息缓冲区：小礼物、大礼物分别放在两个缓冲队列里，按配置分批输出。
 *
 * 高流量输出延迟开关打开时，构造后 delayEnabled=false，并在配置的延迟后投递 flushRunnable；
 * 开关关闭时 delayEnabled=true。
 *
 * 消费入口：{@link #flush(Function1)}。每次从 smallGiftQueue 与 bigGiftQueue 各取一批
 * （数量取自配置，不超过队列的 getMaxSize()，至少 1 条），之后按配置的间隔再投递一次任务。
 */
public final class GiftMessageBuffer {

    public final GiftMessageBuffer2 smallGiftQueue = new GiftMessageBuffer2();

    public final GiftMessageBuffer2 bigGiftQueue = new GiftMessageBuffer2();

    /**
     * Bound to the main looper, so every task this class posts runs on the main thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

    /**
     * Selects the anchor or the viewer config in getConfig when role-based config is on.
     */
    public boolean isAnchor;

    /**
     * True after a flush that found messages and scheduled a follow-up, false after one that found
     * both queues empty.
     */
    public boolean hasPolled;

    public boolean delayEnabled = true;

    public Function1<? super GiftMessage, Unit> listener;

    public final ARunnableS111S0100000_26 flushRunnable = new ARunnableS111S0100000_26(this, 156);

    public GiftMessageBuffer() {
        // When the output delay setting is on, delayEnabled starts false and flushRunnable is
        // posted after getDelayInterval(); otherwise nothing is posted here.
        if (GiftHighTrafficOutputMessageDelaySetting.INSTANCE.enable()) {
            delayEnabled = false;
            ViewUtils5.postDelayed(GiftHighTrafficOutputMessageDelaySetting.INSTANCE.getDelayInterval(), handler, flushRunnable);
        } else {
            delayEnabled = true;
        }
    }

    /**
     * Role-based config is used only when isConfigByRole() is true; otherwise anchor and viewer
     * share one config.
     */
    public static GiftHighTrafficDropMessageConfig getConfig(boolean isAnchor) {
        if (GiftMsgBufferControlOptSetting.INSTANCE.isConfigByRole()) {
            return isAnchor ? GiftHighTrafficDropMessageAnchorSetting.INSTANCE.getConfig() : GiftHighTrafficDropMessageViewerSetting.INSTANCE.getConfig();
        }
        return GiftHighTrafficDropMessageSetting.INSTANCE.getConfig();
    }

    /**
     * 从两个队列各取一批消息交给 consumer。队列中有消息时 hasPolled=true，并按 insertInterval
     * 再投递一次任务；两个队列都为空时 hasPolled=false。
     */
    public final void flush(Function1<? super GiftMessage, Unit> consumer) {
        // With no consumer nothing is polled, hasPolled is left unchanged and no follow-up is
        // scheduled.
        if (consumer == null) {
            return;
        }
        if (!smallGiftQueue.getQueue().getItems().isEmpty() || !bigGiftQueue.getQueue().getItems().isEmpty()) {
            int insertSmallGiftNum = getConfig(isAnchor).insertSmallGiftNum;
            int smallMax = smallGiftQueue.getMaxSize();
            // Clamp to queue capacity first, then raise to at least 1: a config of 10 with max 5
            // gives 5, a config of 0 gives 1, and a max of 0 still gives 1.
            if (insertSmallGiftNum > smallMax) insertSmallGiftNum = smallMax;
            if (insertSmallGiftNum < 1) insertSmallGiftNum = 1;

            int insertBigGiftNum = getConfig(isAnchor).insertBigGiftNum;
            int bigMax = bigGiftQueue.getMaxSize();
            if (insertBigGiftNum > bigMax) insertBigGiftNum = bigMax;
            if (insertBigGiftNum < 1) insertBigGiftNum = 1;

            if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getEnabled()) {
                ServiceLocator26.get(IHostAppContext.class).isOffline();
            }

            // A poll that throws is reported and treated as null, so the log line still runs with
            // null fields and that slot passes nothing to the consumer.
            for (int i = 0; i < insertSmallGiftNum; i++) {
                GiftMessage msg;
                try {
                    msg = smallGiftQueue.getQueue().poll(false);
                } catch (Throwable e) {
                    ThrowableHandler.handle(e);
                    msg = null;
                }
                // With the fluency setting on, polls are logged only when the host app context
                // reports offline; with it off, every poll is logged.
                if (GiftReceiveFlowFluencyOptSetting.INSTANCE.getEnabled()) {
                    if (ServiceLocator26.get(IHostAppContext.class).isOffline()) {
                        Logger.i("Haha", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("poll gift -> ").append(UserNameFormatter.format(msg != null ? msg.fromUser : null)).append(" / ").append(msg != null && msg.mGift != null ? msg.mGift.id : null).append(" / ").append(msg != null ? msg.comboCount : null)));
                    }
                } else {
                    Logger.i("Haha", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("poll gift -> ").append(UserNameFormatter.format(msg != null ? msg.fromUser : null)).append(" / ").append(msg != null && msg.mGift != null ? msg.mGift.id : null).append(" / ").append(msg != null ? msg.comboCount : null)));
                }
                if (msg != null) {
                    consumer.invoke(msg);
                }
            }

            // A big-gift poll that throws skips to the next iteration without logging, and a null
            // result is never passed on.
            for (int i = 0; i < insertBigGiftNum; i++) {
                GiftMessage msg2;
                try {
                    msg2 = bigGiftQueue.getQueue().poll(false);
                } catch (Throwable e) {
                    ThrowableHandler.handle(e);
                    continue;
                }
                if (msg2 != null) {
                    consumer.invoke(msg2);
                }
            }

            BPEAHandler bPEAHandler = handler;
            ARunnableS92S0200000_26 aRunnableS92S0200000_26 = new ARunnableS92S0200000_26(this, consumer, 48);
            // The follow-up task captures this buffer and the same consumer and is posted after
            // insertInterval from a fresh config read.
            ViewUtils5.postDelayed(getConfig(isAnchor).insertInterval, bPEAHandler, aRunnableS92S0200000_26);
            hasPolled = true;
        } else {
            // No follow-up is posted in this branch, so the batching chain stops until flush is
            // called again.
            hasPolled = false;
        }
    }
}
