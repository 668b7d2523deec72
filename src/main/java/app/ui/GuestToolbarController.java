/*
 * Switches the live room toolbar out of multi-guest mode. updateToolbar fades out the mic and
 * manage items, fades in the multiguest item, and may show the custom poll. It then puts FALSE for
 * MultiGuestStatusEvent. When enableAnimationOptimize is on, fades are skipped: fade-in shows the
 * item directly, and fade-out runs its completion at once. Otherwise an alpha ObjectAnimator is
 * started and kept in animators. The static fastCurve flag, shared by all instances, selects the
 * easing curve.
 */
package app.ui;

import Y.AAListenerS158S0300000_13;
import Y.AAListenerS265S0200000_17;
import Y.ARunnableS102S0100000_17;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.MultiGuestStatusEvent;
import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget;
import com.bytedance.android.live.setting.LiveToolbarLoadOptimizeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class GuestToolbarController {
    /**
     * Static, so a value set by one controller affects the curve of every instance; updateToolbar
     * resets it to false.
     */
    public static boolean fastCurve;
    /**
     * Each started fade animator is appended here.
     */
    public final List<ObjectAnimator> animators;
    public final DataChannel dataChannel;
    public final LinkListenerCallback linkCallback;
    public final LifecycleOwner lifecycleOwner;
    public final LinkToolbarStateListener toolbarObserver;
    public final Room room;

    public GuestToolbarController(GameLinkV2Widget lifecycleOwner, LinkListenerCallback linkCallback,
            Room room, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.linkCallback = linkCallback;
        this.lifecycleOwner = lifecycleOwner;
        this.room = room;
        this.animators = new ArrayList();
        // Built last, after every field it might read through this controller has been assigned.
        this.toolbarObserver = new LinkToolbarStateListener(this);
    }

    /**
     * Show an interaction toolbar item with fade-in animation
     */
    public final void fadeInItem(InteractionWidgetType type) {
        boolean optimize = LiveToolbarLoadOptimizeSetting.INSTANCE
                .enableAnimationOptimize(dataChannel);

        if (optimize) {
            // Under optimization the multiguest item toggles game state instead: it stops the game
            // if one is active, otherwise starts it.
            if (type == InteractionWidgetType.MULTIGUEST) {
                if (GameStateHelper.isGameActive()) {
                    GameStateHelper.stopGame(dataChannel);
                } else {
                    GameStateHelper.startGame(dataChannel);
                }
            } else {
                type.show(dataChannel);
            }
        } else {
            View view = type.getView(dataChannel);
            // Without a view nothing is animated and no listener is attached.
            if (view == null) {
                return;
            }

            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
            // The first curve is the standard ease-out (0,0,0.58,1); the second is the standard
            // ease curve (0.25,0.1,0.25,1).
            alpha.setInterpolator(fastCurve ?
                    CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 0.58f, 1.0f) :
                    CubicBezierInterpolators.cubicBezier(0.25f, 0.1f, 0.25f, 1.0f));
            // With the 100 ms start delay, the fade-in completes about 500 ms after it is started.
            alpha.setDuration(400L);
            alpha.addListener(new AAListenerS158S0300000_13(type, view, this, 2));
            alpha.setStartDelay(100L);
            ViewUtils2.startAnimator(alpha);
            animators.add(alpha);
        }
    }

    /**
     * Hide an interaction toolbar item with fade-out animation
     */
    public final void fadeOutItem(InteractionWidgetType type, Runnable onComplete) {
        boolean optimize = LiveToolbarLoadOptimizeSetting.INSTANCE
                .enableAnimationOptimize(dataChannel);

        if (optimize) {
            onComplete.run();
        } else {
            View view = type.getView(dataChannel);
            // Returns without running onComplete, so the completion runs only through the
            // optimized path or the animator listener.
            if (view == null) {
                return;
            }

            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
            alpha.setInterpolator(fastCurve ?
                    CubicBezierInterpolators.cubicBezier(0.0f, 0.0f, 0.58f, 1.0f) :
                    CubicBezierInterpolators.cubicBezier(0.25f, 0.1f, 0.25f, 1.0f));
            // No start delay, so in updateToolbar both fade-outs begin 100 ms before the delayed
            // fade-in and overlap it.
            alpha.setDuration(250L);
            alpha.addListener(new AAListenerS265S0200000_17(onComplete, view, 18));
            ViewUtils2.startAnimator(alpha);
            animators.add(alpha);
        }
    }

    /**
     * Update toolbar visibility for guest interaction state
     */
    public final void updateToolbar() {
        // Resetting first makes every fade below use the slower standard curve.
        fastCurve = false;

        // Hide mic and manage widgets
        fadeOutItem(InteractionWidgetType.MULTI_GUEST_MIC,
                new ARunnableS102S0100000_17(this, 239));
        fadeOutItem(InteractionWidgetType.MULTI_GUEST_MANAGE,
                new ARunnableS102S0100000_17(this, 240));

        // Show multiguest button
        fadeInItem(InteractionWidgetType.MULTIGUEST);

        // Conditionally show custom poll
        if (!CTI18nHelper.isCustomPollDisabled()) {
            Room currentRoom = room;
            if (currentRoom != null) {
                IRoomFunctionService roomService =
                        ServiceLocator12.getService(IRoomFunctionService.class);
                CustomPollManager pollManager = roomService.getInteractionState();

                // The poll is shown only when the manager reports a poll for this room id and the
                // poll is not already showing in the toolbar or the interaction dialog.
                if (pollManager != null && pollManager.hasPoll(currentRoom.getId())) {
                    InteractionWidgetType pollType = InteractionWidgetType.CUSTOM_POLL;
                    if (!pollType.isShowing(dataChannel) && !pollType.isShowingInInteractionDialog(dataChannel)) {
                        // The service receives the data channel before the poll item is faded in.
                        ServiceLocator12.getService(IRoomFunctionService.class)
                                .onDataChannelReady(dataChannel);
                        fadeInItem(InteractionWidgetType.CUSTOM_POLL);
                    }
                }
            }
        }

        // Mark multi-guest status as inactive
        dataChannel.put(MultiGuestStatusEvent.class, Boolean.FALSE);
    }
}
