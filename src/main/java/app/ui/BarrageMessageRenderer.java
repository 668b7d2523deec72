/*
 * Shows one barrage message inside a container view and later tears its playback down. render
 * fills a BarrageBindParams and runs the message binder, then the level animator, over one shared
 * BarrageBindState. It keeps that state in lastRender, then starts its animation and playback and
 * fires its show callback. release removes hideTask from the container, disposes the bubble and
 * media players, and resets the playback of lastRender. updateSlotVisibility drives the slot
 * widget from its LLILLL flag and from values held in the data channel.
 */
package app.ui;

import lambdas.BarrageHideRunnable;
import lambdas.BarrageMessageFunction;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;

import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.model.message.BarrageMessage;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BarrageMessageRenderer {
    public final Context context;
    public final View containerView;
    /**
     * Added to the binder list on every render, after barrageRenderer.
     */
    public final BarrageLevelAnimator overlayRenderer;
    public final BarrageMessageBinder barrageRenderer;
    public final List<? extends View> gestureViews;
    /**
     * Created on the first message with renderType 0 and reused for later ones; it stays null
     * until such a message arrives.
     */
    public AlphaPlayerBarrageEffect renderHelper;
    public final BarrageWidget barrageWidget;
    public final DataChannel dataChannel;
    public VideoBarragePlayer bubbleHolder;
    public BarrageMediaPlayer playerHolder;
    public final Function1<BarrageMessage, NotifyItem> messageListener;
    /**
     * State of the most recent render; release resets its playback but leaves the reference set.
     */
    public BarrageBindState lastRender;
    /**
     * Removed from the container's callbacks and set to null by release.
     */
    public BarrageHideRunnable hideTask;

    public BarrageMessageRenderer(Context context, View containerView, BarrageWidget barrageWidget, DataChannel dataChannel, FixedSizeFrameLayout configPadding, BarrageMessageFunction messageListener) {
        this.context = context;
        this.containerView = containerView;
        this.barrageWidget = barrageWidget;
        this.dataChannel = dataChannel;
        this.messageListener = messageListener;
        this.barrageRenderer = new BarrageMessageBinder(containerView, configPadding, barrageWidget, messageListener);
        this.overlayRenderer = new BarrageLevelAnimator(containerView);
        // Looks up four child views of the container by id; an id that is not found adds null to
        // the list.
        this.gestureViews = ListUtils16.listOf(new View[]{containerView.findViewById(R.id.efv), containerView.findViewById(R.id.vsh), containerView.findViewById(R.id.dkg), containerView.findViewById(R.id.hpu)});
    }

    /**
     * Every branch casts barrageWidget, so when it is set it must be a SlotBarrageWidget. With
     * LLILLL set, the container becomes invisible. q1 is then called only if the public screen is
     * flagged short on height, or either BarrageChannelChecker test passes, and the badge flag is
     * not true. With LLILLL clear, q1 is called directly. p1(null) runs last in both branches.
     */
    public final void updateSlotVisibility() {
        if (this.barrageWidget != null) {
            if (((SlotBarrageWidget) this.barrageWidget).LLILLL) {
                // 4 is the value of View.INVISIBLE, so the container keeps its layout space while
                // hidden.
                ViewUtils5.setVisibility(4, this.containerView);
                if (LiveUtilsKt.isTrue((Boolean) this.dataChannel.cd0(PublicScreenHeightInsufficient.class)) || BarrageChannelChecker.isSupported(this.dataChannel) || BarrageChannelChecker.isEnabled(this.dataChannel)) {
                    SlotBarrageWidget slotWidget = (SlotBarrageWidget) this.barrageWidget;
                    BarrageBadgeInfo barrageBadgeInfo2 = slotWidget.LLILZ;
                    // Missing badge info counts as having no badges; either a top or a bottom
                    // badge sets the flag.
                    boolean z = false;
                    if (barrageBadgeInfo2 != null) {
                        z = !barrageBadgeInfo2.topBadges.isEmpty() || !barrageBadgeInfo2.bottomBadges.isEmpty();
                    }
                    if (LiveUtilsKt.isNotTrue(z)) {
                        SlotBarrageWidget slotWidget2 = (SlotBarrageWidget) this.barrageWidget;
                        slotWidget2.q1();
                    }
                }
            } else {
                SlotBarrageWidget slotWidget3 = (SlotBarrageWidget) this.barrageWidget;
                slotWidget3.q1();
            }
        }
        if (this.barrageWidget != null) {
            ((SlotBarrageWidget) this.barrageWidget).p1(null);
        }
    }

    /**
     * Binders run in list order, the message binder before the level animator, each writing into
     * the same state. After binding, the view animation starts first, then playback, and onShow
     * fires last.
     */
    public final void render(BarrageMessage message) {
        Boolean value;
        BarrageBindParams barrageBindParams = new BarrageBindParams();
        barrageBindParams.message = message;
        barrageBindParams.view = this.containerView;
        barrageBindParams.context = this.context;
        Integer num = message.renderType;
        AlphaPlayerBarrageEffect alphaPlayerBarrageEffect = null;
        // Only renderType 0 gets an effect; a null or any other type leaves effect null. Example:
        // two messages of type 0 share one AlphaPlayerBarrageEffect instance.
        if (num != null && num.intValue() == 0) {
            if (this.renderHelper == null) {
                this.renderHelper = new AlphaPlayerBarrageEffect(this.barrageWidget);
            }
            AlphaPlayerBarrageEffect alphaPlayerBarrageEffect2 = this.renderHelper;
            alphaPlayerBarrageEffect = alphaPlayerBarrageEffect2;
        }
        barrageBindParams.effect = alphaPlayerBarrageEffect;
        DataChannel dataChannel = this.dataChannel;
        boolean z = false;
        // isAnchor stays false when there is no data channel or the channel holds no value for
        // UserIsAnchorChannel.
        if (!(dataChannel == null || (value = (Boolean) dataChannel.cd0(UserIsAnchorChannel.class)) == null)) {
            z = value.booleanValue();
        }
        barrageBindParams.isAnchor = z;
        barrageBindParams.callback = new BarrageVisibilityCallback(this);
        barrageBindParams.binders.add(this.barrageRenderer);
        barrageBindParams.binders.add(this.overlayRenderer);
        BarrageBindState barrageBindState = new BarrageBindState();
        barrageBindState.params = barrageBindParams;
        for (BarrageItemBinder binder : barrageBindParams.binders) {
            binder.bind(barrageBindParams, barrageBindState);
        }
        // Stored before animation and playback start, so release can reach this playback even if a
        // later step fails.
        this.lastRender = barrageBindState;
        // Animation, playback and callback are each optional; a missing one is skipped without
        // affecting the others.
        AnimationSet animation = barrageBindState.animation;
        if (animation != null) {
            BarrageBindParams boundParams = barrageBindState.params;
            if (boundParams != null) {
                View view = boundParams.view;
                if (view != null) {
                    view.startAnimation(animation);
                }
            }
        }
        BarragePlayback receiver = barrageBindState.playback;
        if (receiver != null) {
            receiver.startPlay();
        }
        BarrageBindParams shownParams = barrageBindState.params;
        if (shownParams != null) {
            BarrageCallback barrageCallback = shownParams.callback;
            if (barrageCallback != null) {
                barrageCallback.onShow();
            }
        }
    }

    /**
     * Removes the pending hide task first, then disposes the bubble player, the media player and
     * the last playback, nulling each holder field.
     */
    public final void release() {
        HandlerHook.viewRemoveCallbacks(this.containerView, this.hideTask);
        this.hideTask = null;
        VideoBarragePlayer videoBarragePlayer = this.bubbleHolder;
        if (videoBarragePlayer != null) {
            // 8 is the value of View.GONE; the gift player is stopped before it is released and
            // then dropped.
            ViewUtils5.updateVisibility(8, videoBarragePlayer.playerView);
            LiveGiftPlayer liveGiftPlayer = videoBarragePlayer.giftPlayer;
            if (liveGiftPlayer != null) {
                liveGiftPlayer.stop();
            }
            LiveGiftPlayer liveGiftPlayer2 = videoBarragePlayer.giftPlayer;
            if (liveGiftPlayer2 != null) {
                liveGiftPlayer2.release();
            }
            videoBarragePlayer.giftPlayer = null;
            Handler handler = videoBarragePlayer.handler;
            if (handler != null) {
                // Passing null removes every pending callback and message on this handler.
                handler.removeCallbacksAndMessages(null);
            }
        }
        this.bubbleHolder = null;
        BarrageMediaPlayer barrageMediaPlayer = this.playerHolder;
        if (barrageMediaPlayer != null) {
            barrageMediaPlayer.release();
        }
        this.playerHolder = null;
        // lastRender itself is not cleared; only its playback is reset.
        BarrageBindState barrageBindState = this.lastRender;
        if (barrageBindState != null) {
            BarragePlayback barragePlayback = barrageBindState.playback;
            if (barragePlayback != null) {
                barragePlayback.reset();
            }
        }
    }
}
