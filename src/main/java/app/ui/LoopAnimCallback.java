/*
 * Dispatches frame-animation callbacks to a single owner object, and kind decides both the owner's
 * concrete type and how each event is handled. Kinds 0 to 4 drive an AiCommentaryVoiceView through
 * its small loop, its big loop, the two transitions between them and an entrance transition. Kind
 * 5 serves LiveShowAnimationManager, 6 GuestNicknameElement, 7 BottomViewsHost, 8
 * GiftPanelViewHolder, 9 MatchItemEnterAnimAssem, and 10 and 11 GameEntranceWidget. The voice
 * view's ready flags, loopStarted and entrance flags are shared state: these callbacks write them
 * and also read them to decide whether a loop or the entrance may start. Any event that a kind
 * does not handle goes to the base class.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAICommentEntranceCheckBugfixSetting;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public class LoopAnimCallback extends AnimationListenerBase2 {
    // Selects which owner type and behaviour this listener serves.
    public final int kind;
    /**
     * Cast on every callback to the type that kind implies, so a mismatched owner and kind pair
     * throws ClassCastException only when the first event arrives.
     */
    public Object owner;

    public LoopAnimCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFrame(Animatable animatable, int i, int i2) {
        // Kind 8 swallows per-frame updates instead of passing them to the base class; every other
        // kind keeps the default behaviour.
        if (kind == 8) {
            return;
        }
        super.onFrame(animatable, i, i2);
    }

    @Override
    public final void onReady() {
        switch (kind) {
            case 0: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Small loop resource ready");
                AiCommentaryVoiceView entrance = (AiCommentaryVoiceView) owner;
                // The readiness flag is set before any check, so it is recorded whether or not the
                // loop starts here.
                entrance.smallLoopReady = true;
                // With the setting on, the small loop starts only when no entrance is playing or
                // queued, the current player is not ready and no loop has started yet; with the
                // setting off, only the last two checks apply.
                if (LiveMatchAICommentEntranceCheckBugfixSetting.INSTANCE.isEnabled()) {
                    entrance = (AiCommentaryVoiceView) owner;
                    if (!entrance.entranceInProgress && !entrance.needPlayEntranceOnNextVisible && !entrance.isCurrentPlayerReady() && !((AiCommentaryVoiceView) owner).loopStarted) {
                        ((AiCommentaryVoiceView) owner).startSmallLoop();
                    }
                } else {
                    entrance = (AiCommentaryVoiceView) owner;
                    if (!entrance.isCurrentPlayerReady() && !entrance.loopStarted) {
                        entrance.startSmallLoop();
                        return;
                    }
                }
                return;
            }
            case 1: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Big loop resource ready");
                AiCommentaryVoiceView entrance = (AiCommentaryVoiceView) owner;
                // The big loop mirrors the small one except that it requires loopStarted to be
                // true, so it starts here only after a loop has already been started.
                entrance.bigLoopReady = true;
                if (LiveMatchAICommentEntranceCheckBugfixSetting.INSTANCE.isEnabled()) {
                    entrance = (AiCommentaryVoiceView) owner;
                    if (!entrance.entranceInProgress && !entrance.needPlayEntranceOnNextVisible && !entrance.isCurrentPlayerReady() && ((AiCommentaryVoiceView) owner).loopStarted) {
                        ((AiCommentaryVoiceView) owner).startBigLoop();
                    }
                } else {
                    entrance = (AiCommentaryVoiceView) owner;
                    if (!entrance.isCurrentPlayerReady() && entrance.loopStarted) {
                        entrance.startBigLoop();
                        return;
                    }
                }
                return;
            }
            case 4: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Entrance transition resource ready");
                AiCommentaryVoiceView entrance = (AiCommentaryVoiceView) owner;
                entrance.entranceReady = true;
                // The entrance plays at once only when the view is visible and was flagged to play
                // on its next visible state; otherwise only entranceReady is recorded.
                if (entrance.getVisibility() == View.VISIBLE && ((AiCommentaryVoiceView) owner).needPlayEntranceOnNextVisible) {
                    ((AiCommentaryVoiceView) owner).playEntranceThenContinue();
                    return;
                }
                return;
            }
            // Kinds 10 and 11 ignore readiness rather than falling through to the base class.
            case 10: {
                return;
            }
            case 11: {
                return;
            }
        }
        super.onReady();
    }

    @Override
    public final void onStart(Animatable animatable) {
        switch (kind) {
            case 0: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Small loop onStart " + animatable);
                return;
            }
            case 1: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Big loop onStart " + animatable);
                return;
            }
            case 2: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Small->Big start");
                return;
            }
            case 3: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Big->Small start");
                return;
            }
            case 4: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Entrance transition onStart");
                return;
            }
            case 5: {
                return;
            }
            case 8: {
                // Logs the gift id and name, printing null for both when no item is bound.
                Logger26.d(((GiftPanelViewHolder) owner).TAG, "playLevelGiftUnlockAnimation() -> onStart anim " + (((GiftPanelViewHolder) owner).item != null ? Long.valueOf(((GiftPanelViewHolder) owner).item.getId()) : null) + ", name = " + (((GiftPanelViewHolder) owner).item != null ? ((GiftPanelViewHolder) owner).item.getName() : null));
                // Cubic Bezier easing with control points (0.4, 0.8) and (0.74, 1.0), used for the
                // lock icon fade.
                BezierInterpolator2 interpolator = new BezierInterpolator2(0.4f, 0.8f, 0.74f, 1.0f);
                View view = ((GiftPanelViewHolder) owner).lockIconView;
                // Each builder step is null-checked and the chain stops quietly at the first null,
                // so a missing lock icon simply skips the fade.
                if (view != null) {
                    ViewPropertyAnimator animator = view.animate();
                    if (animator != null) {
                        animator = animator.alpha(0.0f);
                        if (animator != null) {
                            animator = animator.setDuration(240);
                            if (animator != null) {
                                animator = animator.setInterpolator(interpolator);
                                if (animator != null) {
                                    // The fade to alpha 0 lasts 240 ms and begins 1000 ms after
                                    // start, so the icon is gone about 1240 ms after the unlock
                                    // animation starts.
                                    animator = animator.setStartDelay(1000);
                                    if (animator != null) {
                                        animator = animator.withEndAction(new ARunnableS98S0100000_13((GiftPanelViewHolder) owner, 389));
                                        if (animator != null) {
                                            animator.start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Kind 10 hides the badge as its animation starts, while kind 11 reveals the icon
            // avatar, skipping it when it is null.
            case 10: {
                LiveUtilsKt.setGone((View) ((GameEntranceWidget) owner).badgeViewLazy.getValue());
                return;
            }
            case 11: {
                AvatarView6 avatarView = (AvatarView6) ((GameEntranceWidget) owner).iconViewLazy.getValue();
                if (avatarView != null) {
                    ViewUtils5.setVisibility(avatarView, View.VISIBLE);
                }
                return;
            }
        }
        super.onStart(animatable);
    }

    @Override
    public final void onStop() {
        switch (kind) {
            // Each transition's stop hands over to the loop it leads into, small-to-big starting
            // the big loop and big-to-small the small loop, with no readiness check here.
            case 2: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Small->Big stop -> switch to Big loop");
                ((AiCommentaryVoiceView) owner).startBigLoop();
                return;
            }
            case 3: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Big->Small stop -> switch to Small loop");
                ((AiCommentaryVoiceView) owner).startSmallLoop();
                return;
            }
            case 4: {
                Logger26.d("AICommentaryVoiceVisualisationView", "Entrance transition onStop");
                AiCommentaryVoiceView entrance = (AiCommentaryVoiceView) owner;
                // The stop marks the entrance as pending and resumes it only if entranceAnimating
                // is already set; the failure path in onLoadFailed sets the same flag but never
                // resumes.
                entrance.entrancePending = true;
                if (entrance.entranceAnimating) {
                    ((AiCommentaryVoiceView) owner).resumeEntrance();
                    return;
                }
                return;
            }
            case 5: {
                Logger26.w("LiveShowAnimationManager", "startGeckoWebpController onStop");
                LiveShowAnimationManager manager = (LiveShowAnimationManager) owner;
                // Posts a runnable on the animation view, then calls the optional finish callback
                // directly within this call.
                HandlerHook.viewPost(manager.animationView, new ARunnableS98S0100000_13(manager, 60));
                ShowAnimationCallback callback = ((LiveShowAnimationManager) owner).callback;
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
            case 6: {
                ((GuestNicknameElement) owner).refreshFollowState();
                return;
            }
            case 7: {
                // Bottom views are shown when the status role is 1 or 2 or flagged is set; a null
                // status or any other role hides them, so role 3 with flagged false hides them.
                BottomViewsHost host = (BottomViewsHost) owner;
                FollowStatus3 status = host.userListener;
                if (status != null) {
                    long role = status.role;
                    if (role == 1 || role == 2 || status.flagged) {
                        host.showBottomViews();
                        return;
                    }
                }
                host.hideBottomViews();
                return;
            }
            // Kind 8 reacts only to onStart, so its stop is ignored rather than passed on.
            case 8: {
                return;
            }
            case 9: {
                Logger26.w("MatchItemEnterAnim", "playEnigmaMatchEntranceAnim onStop");
                AvatarView6 entranceView = ((MatchItemEnterAnimAssem) owner).enigmaEntranceView;
                // Hides the enigma entrance view once its animation stops; a null view is skipped.
                if (entranceView != null) {
                    LiveUtilsKt.setGone(entranceView);
                }
                return;
            }
            // Kinds 10 and 11 post their follow-up runnable 200 ms later on the relevant view, and
            // only when that view exists.
            case 10: {
                AvatarView6 avatarView = ((GameEntranceWidget) owner).getAnimationView();
                if (avatarView != null) {
                    HandlerHook.viewPostDelay(avatarView, new ARunnableS98S0100000_13((GameEntranceWidget) owner, 390), 200);
                }
                return;
            }
            case 11: {
                View view = (View) ((GameEntranceWidget) owner).iconViewLazy.getValue();
                if (view != null) {
                    HandlerHook.viewPostDelay(view, new ARunnableS98S0100000_13((GameEntranceWidget) owner, 391), 200);
                }
                return;
            }
        }
        super.onStop();
    }

    @Override
    public final void onLoadFailed(Throwable th) {
        // Shared by the failure cases, this falls back to unknown when there is no throwable or no
        // message, so onLoadFailed(null) on kind 0 logs "Small loop failed to load due to
        // unknown".
        String message;
        switch (kind) {
            case 0: {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Small loop failed to load due to ");
                if (th == null || (message = th.getMessage()) == null) {
                    message = "unknown";
                }
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(builder.append(message)));
                return;
            }
            case 1: {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Big loop failed to load due to ");
                if (th == null || (message = th.getMessage()) == null) {
                    message = "unknown";
                }
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(builder.append(message)));
                return;
            }
            case 2: {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Small->Big failed to load due to ");
                if (th == null || (message = th.getMessage()) == null) {
                    message = "unknown";
                }
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(builder.append(message)));
                return;
            }
            case 3: {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Big->Small failed to load due to ");
                if (th == null || (message = th.getMessage()) == null) {
                    message = "unknown";
                }
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(builder.append(message)));
                return;
            }
            case 4: {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Entrance transition failed: ");
                if (th == null || (message = th.getMessage()) == null) {
                    message = "unknown";
                }
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(builder.append(message)));
                ((AiCommentaryVoiceView) owner).entrancePending = true;
                return;
            }
        }
        super.onLoadFailed(th);
    }

    @Override
    public final void onRepeat(int i) {
        switch (kind) {
            case 0: {
                // Both loops log the repeat count and forward every repeat to onLoopRepeat; the
                // count itself is only logged.
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Small loop onRepeat count=").append(i)));
                ((AiCommentaryVoiceView) owner).onLoopRepeat();
                return;
            }
            case 1: {
                Logger26.d("AICommentaryVoiceVisualisationView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Big loop onRepeat count=").append(i)));
                ((AiCommentaryVoiceView) owner).onLoopRepeat();
                return;
            }
        }
        super.onRepeat(i);
    }
}
