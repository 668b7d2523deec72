/*
 * One AnimatorListenerAdapter subclass serves many unrelated animations: the kind value fixed at
 * construction picks a branch in each callback, and target holds the object that branch casts and
 * updates. The platform calls start first, may call pause, and on cancel calls onAnimationCancel
 * and then onAnimationEnd, so branches with both a cancel and an end path run both in sequence.
 * Paired branches share state through the target: the gift tray moves from SHOWING on start to
 * SHOW on end or cancel, and the gift holder's keepBackground is set on start and cleared on end
 * or cancel. Any kind without a branch in a callback goes to the base adapter's empty method.
 */
package Y;

import X.BadgeHolder;
import X.CommonParams6;
import X.ContainerHolder4;
import X.DefaultSubclassHolder;
import X.DisplayUtils3;
import X.EffectAnimator;
import X.FloatWindow;
import X.FloatWindowController2;
import X.FloatWindowDragListener;
import X.GiftMatchTray;
import X.GiftSendRecord;
import X.GiftViewHolder;
import X.AnimationHolder3;
import X.LinkMicUtils2;
import X.CountTextView;
import X.MultiGuestApplyLottieView;
import X.PanelState5;
import X.PortalHolder;
import X.PlayerControlView;
import X.RangeSliderView;
import X.ReplayVideoView;
import X.StringBuilderUtils;
import X.ViewUtils5;
import X.VideoTrimmerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCampaignWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewCampaignCenterWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ALAdapterS21S0100000_26 extends AnimatorListenerAdapter {

    // Selects which listener behaviour this instance carries for its target.
    public final int kind;
    /**
     * Must have the runtime type that the active kind's branch casts to, or a ClassCastException
     * is thrown when that callback fires; case 13 is the only branch that checks target itself for
     * null.
     */
    public Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel reuses most end-path logic, because the end callback also follows a cancel.
        switch (this.kind) {
            case 6:
                ((EffectAnimator) this.target).getClass();
                return;
            // A cancelled show is handled like a finished one: state becomes SHOW and message 100
            // is queued on the tray's handler after 2000, the same as the end branch.
            case 7:
                super.onAnimationCancel(animator);
                GiftMatchTray giftMatchTray = (GiftMatchTray) this.target;
                giftMatchTray.state = PanelState5.SHOW;
                giftMatchTray.getMessageHandler().sendEmptyMessageDelayed(100, 2000);
                return;
            case 11:
                CountTextView countTextView = ((BadgeHolder) this.target).countText;
                if (countTextView != null) {
                    countTextView.refresh();
                }
                return;
            // Only drops the animator set reference here; the end callback that follows the cancel
            // runs the full case 14 reset.
            case 14:
                ((HighlightPreviewClipFragment) this.target).currentAnimatorSet = null;
                return;
            case 15:
                ((AnimationHolder3) this.target).reset();
                return;
            // Undoes the start branch: the background is reapplied from freqLimited (ev3 when
            // true, ewx otherwise) and keepBackground is cleared, matching the end branch.
            case 17:
                GiftViewHolder giftViewHolder = (GiftViewHolder) this.target;
                AppCompatTextView appCompatTextView = giftViewHolder.infoView;
                if (appCompatTextView != null) {
                    appCompatTextView.setBackgroundResource(giftViewHolder.freqLimited ? R.drawable.ev3 : R.drawable.ewx);
                }
                ((GiftViewHolder) this.target).keepBackground = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Marks the tray SHOWING before tracking, so anything reading the state during
            // trackShow sees the show in progress.
            case 7:
                super.onAnimationStart(animator);
                GiftMatchTray giftMatchTray = (GiftMatchTray) this.target;
                giftMatchTray.state = PanelState5.SHOWING;
                GiftSendRecord giftSendRecord = giftMatchTray.currentMessage;
                // The tracked count falls back to 1 when there is no current record or its count
                // is hidden; for example, comboCount 5 with countHidden false tracks 5, while a
                // null record tracks 1.
                giftMatchTray.trackShow((giftSendRecord == null || giftSendRecord.countHidden) ? 1 : giftSendRecord.comboCount);
                GiftSendRecord giftSendRecord2 = ((GiftMatchTray) this.target).currentMessage;
                // Only link-mic gift records notify the interact service, passing the record's
                // roomId and true.
                if (giftSendRecord2 != null && giftSendRecord2.isLinkMic) {
                    IInteractService iInteractService = LinkMicUtils2.interactService;
                    long j = 0;
                    if (giftSendRecord2 != null) {
                        j = giftSendRecord2.roomId;
                    }
                    LinkMicUtils2.interactService.onGiftTrayShow(j, true);
                    return;
                }
                return;
            case 13:
                // target is the View itself here, and the delayed runnable is posted through
                // HandlerHook rather than directly on the view, 500 later.
                View view = (View) this.target;
                if (view != null) {
                    HandlerHook.viewPostDelay(view, new ARunnableS111S0100000_26(view, 195), 500L);
                    return;
                }
                return;
            case 14:
                // Playback is paused and rewound to 0 before the handle is touched, so the clip
                // does not advance during the animation.
                super.onAnimationStart(animator);
                ReplayVideoView replayVideoView = ((HighlightPreviewClipFragment) this.target).playerView;
                if (replayVideoView != null) {
                    replayVideoView.pauseByUser();
                }
                ReplayVideoView replayVideoView2 = ((HighlightPreviewClipFragment) this.target).playerView;
                if (replayVideoView2 != null) {
                    replayVideoView2.setProgressPercent(0.0f);
                }
                VideoTrimmerView videoTrimmerView = ((HighlightPreviewClipFragment) this.target).thumbnailSeekBar;
                if (videoTrimmerView != null) {
                    RangeSliderView scrollHandle = videoTrimmerView.getScrollHandle$live_release();
                    if (scrollHandle != null) {
                        // A pending seek is closed by invoking onSeekEnd first, then a new seek is
                        // opened by stamping lastSeekTime and calling onSeekStart; the end branch
                        // closes it again only when the handle finishes outside the trim range.
                        kotlin.jvm.functions.Function0<Unit> function0 = scrollHandle.onSeekEnd;
                        if (function0 != null) {
                            function0.invoke();
                        }
                        scrollHandle.lastSeekTime = System.currentTimeMillis();
                        scrollHandle.onSeekStart.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 17:
                GiftViewHolder giftViewHolder = (GiftViewHolder) this.target;
                // keepBackground is set before the background is applied, and stays true until the
                // end or cancel branch clears it.
                giftViewHolder.keepBackground = true;
                AppCompatTextView appCompatTextView = giftViewHolder.infoView;
                if (appCompatTextView != null) {
                    appCompatTextView.setBackgroundResource(giftViewHolder.freqLimited ? R.drawable.ev3 : R.drawable.ewx);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        switch (this.kind) {
            case 3:
                // Only records the pause; nothing here resumes or clears the flag.
                super.onAnimationPause(animator);
                ((PortalHolder) this.target).paused = true;
                return;
            default:
                super.onAnimationPause(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                // Restarts the center widget's campaign animation through its static
                // refreshAnimation with true, 2000 and 1.
                PreviewCampaignCenterWidget.refreshAnimation((PreviewCampaignCenterWidget) this.target, true, 2000L, 1);
                return;
            case 1:
                ((MultiGuestApplyLottieView) this.target).removeAnimatorListener(this);
                super.onAnimationEnd(animator);
                DefaultSubclassHolder defaultSubclassHolder = DefaultSubclassHolder.INSTANCE;
                defaultSubclassHolder.getClass();
                Map<String, Object> map = CommonParams6.params;
                // The key string is built in a builder from obtain and handed back through
                // release, so the builder is returned to the utility after use.
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("key_monitor_finish_").append("ApplyDetailMonitor"));
                return;
            case 2:
                ((PlayerControlView) this.target).setNeedShowMask(false);
                ((PlayerControlView) this.target).refreshVisibility();
                return;
            case 3:
                super.onAnimationEnd(animator);
                PortalHolder portalHolder = (PortalHolder) this.target;
                // ready is set before notifyReady so anything notified observes the ready state.
                portalHolder.ready = true;
                portalHolder.notifyReady();
                return;
            case 4:
                super.onAnimationEnd(animator);
                // Visibility 8 is View.GONE, so the animation view stops taking layout space.
                ViewUtils5.setLottieVisibility(8, ((ContainerHolder4) this.target).animationView);
                return;
            case 5:
                ((Function0) this.target).invoke();
                return;
            case 6:
                ((EffectAnimator) this.target).getClass();
                return;
            case 7:
                super.onAnimationEnd(animator);
                GiftMatchTray giftMatchTray = (GiftMatchTray) this.target;
                giftMatchTray.state = PanelState5.SHOW;
                giftMatchTray.getMessageHandler().sendEmptyMessageDelayed(100, 2000);
                return;
            case 8:
                super.onAnimationEnd(animator);
                PreviewCampaignWidget.refreshAnimation((PreviewCampaignWidget) this.target, true, 2000L, 1);
                return;
            case 9:
                ((FloatWindow) this.target).snapAnimator.removeAllUpdateListeners();
                ((FloatWindow) this.target).snapAnimator.removeAllListeners();
                ((FloatWindow) this.target).snapAnimator = null;
                return;
            case 10:
                ((FloatWindowController2) this.target).animator.removeAllUpdateListeners();
                ((FloatWindowController2) this.target).animator.removeAllListeners();
                FloatWindowController2 floatWindowController2 = (FloatWindowController2) this.target;
                floatWindowController2.animator = null;
                // The drag listener is optional; onFlipEnd is only sent when one is set.
                FloatWindowDragListener floatWindowDragListener = floatWindowController2.floatWindow.dragListener;
                if (floatWindowDragListener != null) {
                    floatWindowDragListener.onFlipEnd();
                    return;
                }
                return;
            case 11:
                CountTextView countTextView = ((BadgeHolder) this.target).countText;
                if (countTextView != null) {
                    countTextView.refresh();
                }
                return;
            case 12:
                ((PlayerControlView) this.target).setNeedShowMask(true);
                // Mask on, and when the control view is flagged to hide, a hide is scheduled after
                // 5000 before the visibility refresh.
                if (((PlayerControlView) this.target).getNeedHide()) {
                    ((PlayerControlView) this.target).hideAfterDelay(5000);
                }
                ((PlayerControlView) this.target).refreshVisibility();
                return;
            case 14:
                ReplayVideoView replayVideoView = ((HighlightPreviewClipFragment) this.target).playerView;
                if (replayVideoView != null) {
                    // Progress goes to 0.01 rather than 0, unlike the start branch.
                    replayVideoView.setProgressPercent(0.01f);
                }
                TextView textView = ((HighlightPreviewClipFragment) this.target).countTextView;
                if (textView != null) {
                    // Locale.ENGLISH keeps the zero counter as "00:00" whatever the device
                    // locale's digits are.
                    textView.setText(ViewUtils5.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{0, 0}, 2)));
                }
                View view = ((HighlightPreviewClipFragment) this.target).bottomMaskView;
                if (view != null) {
                    ViewUtils5.setViewVisibility(8, view);
                }
                TextView textView2 = ((HighlightPreviewClipFragment) this.target).titleTextView;
                if (textView2 != null) {
                    textView2.setText(DisplayUtils3.getStringResource(R.string.v_2));
                }
                ((HighlightPreviewClipFragment) this.target).animationEnabled = true;
                VideoTrimmerView videoTrimmerView = ((HighlightPreviewClipFragment) this.target).thumbnailSeekBar;
                // Missing seek bar or handle gives 0 for the current, left and right values.
                float f = 0.0f;
                RangeSliderView currentHandle;
                float currentPercentage;
                if (videoTrimmerView != null && (currentHandle = videoTrimmerView.getScrollHandle$live_release()) != null) {
                    currentPercentage = currentHandle.getCurrentPercentage();
                } else {
                    currentPercentage = 0.0f;
                }
                VideoTrimmerView videoTrimmerView2 = ((HighlightPreviewClipFragment) this.target).thumbnailSeekBar;
                float floatValue = videoTrimmerView2 != null ? videoTrimmerView2.getLeftPercentage().invoke().floatValue() : 0.0f;
                VideoTrimmerView videoTrimmerView3 = ((HighlightPreviewClipFragment) this.target).thumbnailSeekBar;
                if (videoTrimmerView3 != null) {
                    f = videoTrimmerView3.getRightPercentage().invoke().floatValue();
                }
                // The handle is out of range when at or past either trim edge; with left 0.2 and
                // right 0.8, current 0.9 gives true and 0.5 gives false. With no seek bar all
                // three are 0, so 0 >= 0 gives true.
                boolean z = currentPercentage >= f || currentPercentage <= floatValue;
                VideoTrimmerView videoTrimmerView4 = ((HighlightPreviewClipFragment) this.target).thumbnailSeekBar;
                if (videoTrimmerView4 != null) {
                    RangeSliderView scrollHandle = videoTrimmerView4.getScrollHandle$live_release();
                    if (scrollHandle != null) {
                        // animationFinished is set whether or not a seek follows.
                        scrollHandle.animationFinished = true;
                        // Only an out-of-range handle replays a full seek: onSeekStart, then
                        // onPercentChanged with the touch-derived fraction, then onSeekEnd.
                        if (z) {
                            scrollHandle.lastSeekTime = System.currentTimeMillis();
                            scrollHandle.onSeekStart.invoke();
                            Function1 onPercentChanged = scrollHandle.onPercentChanged;
                            if (onPercentChanged != null) {
                                float position;
                                float trackWidth;
                                // The handle's offset from the touch point depends on which side it sits.
                                if (scrollHandle.alignStart) {
                                    // Example: touch x 150, startX 50, handleWidth 20, trackWidth
                                    // 400 gives (150-50-10)/400 = 0.225 when aligned at start, and
                                    // (150-50+10)/400 = 0.275 otherwise.
                                    position = ((Number) scrollHandle.touchPair.second).floatValue() - scrollHandle.startX - scrollHandle.handleWidth / 2;
                                    trackWidth = scrollHandle.trackWidth;
                                } else {
                                    position = ((Number) scrollHandle.touchPair.second).floatValue() - scrollHandle.startX + scrollHandle.handleWidth / 2;
                                    trackWidth = scrollHandle.trackWidth;
                                }
                                onPercentChanged.invoke(position / trackWidth);
                            }
                            Function0<Unit> onSeekEnd = scrollHandle.onSeekEnd;
                            if (onSeekEnd != null) {
                                onSeekEnd.invoke();
                            }
                        }
                    }
                }
                ((HighlightPreviewClipFragment) this.target).currentAnimatorSet = null;
                return;
            case 15:
                ((AnimationHolder3) this.target).reset();
                ((AnimationHolder3) this.target).onFinish.invoke();
                return;
            case 16:
                super.onAnimationEnd(animator);
                // Hides the RecyclerView with 8, which is View.GONE.
                ViewUtils5.setRecyclerVisibility((RecyclerView) this.target, 8);
                return;
            case 17:
                GiftViewHolder giftViewHolder = (GiftViewHolder) this.target;
                AppCompatTextView appCompatTextView = giftViewHolder.infoView;
                if (appCompatTextView != null) {
                    appCompatTextView.setBackgroundResource(giftViewHolder.freqLimited ? R.drawable.ev3 : R.drawable.ewx);
                }
                ((GiftViewHolder) this.target).keepBackground = false;
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * Nothing here checks that kind and target fit together; a mismatch shows only when a callback
     * fires.
     */
    public ALAdapterS21S0100000_26(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
