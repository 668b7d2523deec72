/*
 * Plays the catch-beans start animation, and the win, lose or draw result animation, on views
 * looked up from the bound match widget. bindWidget must run first to find and hide the four
 * views. After that, onCatchBeansStart and onMatchResult hand a view and an animation file to the
 * shared AnimationPlayer, and reset hides everything again. The start animation notifies
 * AnimationStartListener when it begins and, through HideThenCallback, AnimationEndListener4 when
 * it ends. Both listeners read this component's fields.
 */
package app.ui;

import X._14sY;
import X._154m;

import android.os.Build;
import android.view.View;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CatchBeansStartResultAnimationComponent extends RematchStateBase {
    /**
     * One player is shared by every animation here. reset resets its animView and then clears it.
     */
    public final AnimationPlayer animationPlayer;
    /**
     * Queried at each start animation rather than once, so the caller can change which callback is
     * used after construction.
     */
    public final Function0<AnimationStartCallback> startAnimationCallback;

    /**
     * These four stay null until bindWidget runs, and also when the widget has no root view.
     */
    public _154m startAnimView;
    public _154m winAnimView;
    public _154m loseAnimView;
    public _154m drawAnimView;
    /**
     * Kept so AnimationEndListener4 can reach the co-host window manager.
     */
    public MatchBaseWidget matchWidget;

    public CatchBeansStartResultAnimationComponent(
            boolean isEnabled,
            DataChannel dataChannel,
            Function0<? extends CompetitionStatus> competitionModelHolder,
            List<MatchUser> matchUserList,
            Function0<? extends AnimationStartCallback> startAnimationCallback
    ) {
        super(isEnabled, dataChannel, competitionModelHolder, matchUserList);
        this.startAnimationCallback = (Function0<AnimationStartCallback>) startAnimationCallback;
        this.animationPlayer = new AnimationPlayer();
    }

    /**
     * Hides and resets all four views. It then resets the player's animView and sets it to null,
     * so the player no longer refers to it.
     */
    @Override
    public final void reset() {
        super.reset();
        LiveUtilsKt.setGone(startAnimView);
        TakeStageViewUtils2.resetLottieAnimation(startAnimView);
        LiveUtilsKt.setGone(winAnimView);
        TakeStageViewUtils2.resetLottieAnimation(winAnimView);
        LiveUtilsKt.setGone(loseAnimView);
        TakeStageViewUtils2.resetLottieAnimation(loseAnimView);
        LiveUtilsKt.setGone(drawAnimView);
        TakeStageViewUtils2.resetLottieAnimation(drawAnimView);

        AnimationPlayer player = animationPlayer;
        TakeStageViewUtils2.resetLottieAnimation(player.animView);

        player.animView = null;
    }

    @Override
    public final String getLogTag() {
        return "CatchBeansStartResultAnimationComponent";
    }

    @Override
    public final void onCatchBeansStart() {
        super.onCatchBeansStart();
        // statusProvider is read only for this log line; the animation plays whatever the status
        // is.
        logEvent(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("playStartAnimation getCurStatus:")
                .append(statusProvider.invoke())
        ));

        final AnimationPlayer player = this.animationPlayer;
        final _154m view = startAnimView;
        final String ANIM_KEY = "ttlive_catch_beans_start_anim.zip";
        final DoneListener2 startAnimPlayListener = new AnimationStartListener(this);
        final ActionCallback19 animEndListener = new AnimationEndListener4(this);

        // The start listener is wrapped in DelegatingListener, and the end listener in
        // HideThenCallback together with the same view. The trailing string and 4 are passed
        // through unchanged.
        AnimationPlayer.playAnimation(
                player,
                view,
                ANIM_KEY,
                new DelegatingListener(startAnimPlayListener),
                new HideThenCallback(view, animEndListener),
                "tiktok_live_interaction_demand_10",
                4
        );
    }

    /**
     * Every view lookup yields null when the widget has no root view. Each view is hidden right
     * after lookup, so nothing shows before an animation plays.
     */
    @Override
    public final void bindWidget(MatchBaseWidget matchWidget) {
        _154m startView;
        _154m winView;
        _154m loseView;
        _154m drawView;
        super.bindWidget(matchWidget);
        this.matchWidget = matchWidget;
        View view = matchWidget.rootView;

        if (view != null) {
            startView = view.findViewById(R.id.view_catch_beans_start_anim);
        } else {
            startView = null;
        }

        this.startAnimView = startView;
        LiveUtilsKt.setGone(startView);

        if (view != null) {
            winView = view.findViewById(R.id.view_catch_beans_win_anim);
        } else {
            winView = null;
        }

        this.winAnimView = winView;
        // Hardware rendering is set only when SDK_INT is above 26, that is API 27 and later. It is
        // applied to the win, lose and draw views but not to the start view.
        if (Build.VERSION.SDK_INT > 26 && winView != null) {
            winView.setRenderMode(_14sY.HARDWARE);
        }

        LiveUtilsKt.setGone(this.winAnimView);

        if (view != null) {
            loseView = view.findViewById(R.id.view_catch_beans_lose_anim);
        } else {
            loseView = null;
        }

        this.loseAnimView = loseView;
        if (Build.VERSION.SDK_INT > 26 && loseView != null) {
            loseView.setRenderMode(_14sY.HARDWARE);
        }

        LiveUtilsKt.setGone(this.loseAnimView);

        if (view != null) {
            drawView = view.findViewById(R.id.view_catch_beans_draw_anim);
        } else {
            drawView = null;
        }

        this.drawAnimView = drawView;
        if (Build.VERSION.SDK_INT > 26 && drawView != null) {
            drawView.setRenderMode(_14sY.HARDWARE);
        }

        LiveUtilsKt.setGone(this.drawAnimView);
    }


    /**
     * Only WIN, LOSE and DRAW play anything, each on its own view with its own file. These calls
     * pass null for the start listener, and the arrow cases do not fall through. Any other result
     * does nothing after the base call.
     */
    @Override
    public final void onMatchResult(
            MatchResult5 result
    ) {
        super.onMatchResult(result);

        switch (result) {
            case WIN -> {
                this.logEvent("playWinAnimation start");
                AnimationPlayer animPlayer = this.animationPlayer;
                final _154m winAnimView = this.winAnimView;
                AnimationPlayer.playAnimation(animPlayer, winAnimView, "ttlive_match_result_ani_win_opt.zip", null, new NullGuardCallback(null),
                        null
                        , 44);
            }
            case LOSE -> {
                this.logEvent("playLoseAnimation start");
                AnimationPlayer animPlayer2 = this.animationPlayer;
                final _154m loseAnimView = this.loseAnimView;
                AnimationPlayer.playAnimation(animPlayer2, loseAnimView, "ttlive_match_result_ani_lose_opt.zip", null, new NullCheckedCallback(null),
                        null
                        , 44);
            }
            case DRAW -> {
                this.logEvent("playDrawAnimation start");
                AnimationPlayer animPlayer3 = this.animationPlayer;
                final _154m drawAnimView = this.drawAnimView;
                AnimationPlayer.playAnimation(animPlayer3, drawAnimView, "ttlive_match_result_draw_opt.zip", null, new OptionalCallback(),
                        null, 44);
            }
            default -> {
            }
        }
    }
}
