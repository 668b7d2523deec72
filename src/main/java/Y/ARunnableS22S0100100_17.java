/*
 * Carries four live-room jobs keyed by variant, each taking one long and one target object.
 * Variant 0 decides whether a gift guide may show under notify frequency control and then starts
 * its display on a GiftGuideWidget3. Variant 1 writes a captcha pause time into the presenter's
 * data channel. Variants 2 and 3 pass a poll id and its InteractionState2 to the poll helpers, and
 * variant 3 also passes the time left until endTime. Variants 0, 2 and 3 are traced and filtered
 * through ExceptionFilter, while variant 1 runs unwrapped.
 */
package Y;

import X.CaptchaPresenter;
import X.CustomPollManager;
import X.ExceptionFilter;
import X.FailType;
import X.FlagHolder92;
import X.FrequencyCheckResult;
import X.GiftGuideWidget3;
import X.InteractionState2;
import X.LiveNotifyMessageFrequencyManager;
import X.Logger26;
import X.MsgNotifyLifecycleManager;
import X.PollDefaults;
import X.ShowFlagDefault;
import X.StringBuilderUtils;
import X.TimeUtils3;
import X.TraceLogger;

import android.os.SystemClock;

import com.bytedance.android.livesdk.dataChannel.CaptchaLivePauseTimeChannel;
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting;
import com.bytedance.android.livesdk.interaction.custompoll.shorttouch.PollShortTouchHelper;
import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota;

import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class ARunnableS22S0100100_17 implements Runnable
{
    // Selects which of the merged runnable bodies run() executes.
    public final int variant;
    /**
     * Message id in showGuide, poll id in variants 2 and 3, and pause time in variant 1.
     */
    public long longArg;
    public Object target;

    public ARunnableS22S0100100_17(final long longArg, final Object target, final int variant) {
        this.variant = variant;
        this.longArg = longArg;
        this.target = target;
    }

    public static final void runShowGuide(final ARunnableS22S0100100_17 runnable) {
        TraceLogger.begin("GiftGuideWidgetViewModel@3b0.show$runnable$1");
        try {
            runnable.showGuide();
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("GiftGuideWidgetViewModel@3b0.show$runnable$1");
    }

    public static final void updateCaptchaPauseTime(final ARunnableS22S0100100_17 runnable) {
        final CaptchaPresenter captchaPresenter = (CaptchaPresenter)runnable.target;
        // No tracing or exception filtering surrounds this put, so a failure propagates to the
        // caller.
        captchaPresenter.context.dataChannel.put(CaptchaLivePauseTimeChannel.class, runnable.longArg);
    }

    public static final void enterInteractionRoom(final ARunnableS22S0100100_17 runnable) {
        TraceLogger.begin("CustomPollManager@2501.enterInteractionRoom$2$1");
        try {
            final long id = runnable.longArg;
            final InteractionState2 interactionState2 = (InteractionState2)runnable.target;
            // The same id is passed directly and also used to look up its entry in the shared
            // CustomPollManager.pollStates.
            PollShortTouchHelper.LIZJ(id, interactionState2, CustomPollManager.pollStates.get(runnable.longArg), CustomPollManager.pollConfigs, PollDefaults.defaults);
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("CustomPollManager@2501.enterInteractionRoom$2$1");
    }

    public static final void promoteCountDown(final ARunnableS22S0100100_17 runnable) {
        TraceLogger.begin("CustomPollManager@2501.promoteCountDown$2");
        try {
            // Remaining time is endTime minus now, so endTime 50000 and now 48000 give 2000; an
            // endTime already passed gives a negative value.
            CustomPollManager.INSTANCE.setPollCountdown(runnable.longArg, ((InteractionState2)runnable.target).endTime - TimeUtils3.nowMs(), (InteractionState2)runnable.target);
        }
        catch (final Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("CustomPollManager@2501.promoteCountDown$2");
    }

    // Shows the gift guide unless notify frequency control blocks it.
    public final void showGuide() {
        // With frequency control off, every check below is skipped, and the guide still shows with
        // allowed left false.
        final boolean enable = LiveNotifyMessageFrequencySetting.INSTANCE.enable();
        boolean allowed = false;
        if (enable) {
            // An id already shown once is let through again without a new frequency check, but
            // allowed stays false.
            if (!((GiftGuideWidget3)this.target).shownMessageIds.contains(this.longArg)) {
                final HashMap<Long, MsgNotifyQuota> quotas = LiveNotifyMessageFrequencyManager.quotas;
                final FrequencyCheckResult checkFrequency = LiveNotifyMessageFrequencyManager.checkFrequency(7, ((GiftGuideWidget3)this.target).dataChannel, "watch", false, false);
                // A failed check reports the blocked scenes to MsgNotifyLifecycleManager and logs.
                // It then records a NOTIFY_CONTROL failure for any current message, clears
                // currentMessage and returns without showing.
                if (!checkFrequency.passFrequencyCheck) {
                    final GiftGuideWidget3 giftGuideWidget3 = (GiftGuideWidget3)this.target;
                    final Set<String> blockedScenes = checkFrequency.blockedScenes;
                    MsgNotifyLifecycleManager.INSTANCE.onFrequencyControlled(giftGuideWidget3.dataChannel, giftGuideWidget3, giftGuideWidget3.guideSession, blockedScenes);
                    Logger26.log("Frequency Control", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.longArg).append(" has been frequency controlled. Not show.")));
                    final GiftGuideWidget3 giftGuideWidget = (GiftGuideWidget3)this.target;
                    final GiftGuideMessage currentMessage = giftGuideWidget.currentMessage;
                    if (currentMessage != null) {
                        giftGuideWidget.reportShowFailure(FailType.NOTIFY_CONTROL, currentMessage.giftId, currentMessage.guideType, giftGuideWidget.hasRemainingShowTimes(), giftGuideWidget.getWatchDuration(), currentMessage.triggerName, null);
                    }
                    ((GiftGuideWidget3)this.target).currentMessage = null;
                    return;
                }
                ((GiftGuideWidget3)this.target).shownMessageIds.add(this.longArg);
                // The id was recorded just above, so a later run for the same id takes the
                // allow-set branch.
                Logger26.log("Frequency Control", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((GiftGuideWidget3)this.target).currentMessage).append(" is added to allow set. Show.")));
                allowed = true;
            }
            else {
                Logger26.log("Frequency Control", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((GiftGuideWidget3)this.target).currentMessage).append(" is in allow set. Show.")));
            }
        }
        final GiftGuideWidget3 giftGuideWidget4 = (GiftGuideWidget3)this.target;
        // isSilent is set only when entering the waiting state, not when the widget is already
        // waiting.
        if (!giftGuideWidget4.isWaitingDelay) {
            giftGuideWidget4.isSilent = true;
        }
        giftGuideWidget4.isWaitingDelay = true;
        // elapsedRealtime is used because it does not jump when the wall clock changes.
        giftGuideWidget4.showStartTime = SystemClock.elapsedRealtime();
        System.currentTimeMillis();
        final Function1 flagListener = ((GiftGuideWidget3)this.target).flagListener;
        if (flagListener != null) {
            // The shared static defaultFlag is changed in place, so it holds whatever the latest
            // run set. enabled is true only when this run passed the check for a new id.
            final FlagHolder92 defaultFlag = ShowFlagDefault.defaultFlag;
            defaultFlag.enabled = allowed;
            flagListener.invoke((Object)defaultFlag);
        }
        final GiftGuideWidget3 giftGuideWidget5 = (GiftGuideWidget3)this.target;
        // isShowing is set first, so startCountDown and runNextPending both run with it already
        // true.
        giftGuideWidget5.isShowing = true;
        giftGuideWidget5.startCountDown();
        ((GiftGuideWidget3)this.target).runNextPending();
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                runShowGuide(this);
                return;
            }
            case 1: {
                updateCaptchaPauseTime(this);
                return;
            }
            case 2: {
                enterInteractionRoom(this);
                return;
            }
            case 3: {
                promoteCountDown(this);
                return;
            }
            // Unknown variants do nothing.
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // The variant prefix shows in logs which job an instance carries.
        return this.variant + "_" + super.toString();
    }
}
