/*
 * Dispatches a one-argument result callback to a target object, chosen by a fixed classId that
 * also decides the target's type. The Lottie cases either log a failed load or apply and possibly
 * play a composition on a card. Another case delivers a composition once through a holder. The
 * last cases reset a tab icon or invoke a Kotlin function and then clear a shared animating flag.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.pipo.stellar.base.card.LottieCard$playListener$1$onResult$1$1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ResultDispatcher2 implements ResultCallback61 {
    /**
     * Maps to the target type: 0 and 1 LottieCard, 2 ComposeResultHolder, 3
     * CoinBottomTabPresenter, 4 Function1, 5 Function0; other values do nothing.
     */
    public final int classId;
    public Object target;

    public ResultDispatcher2(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // app.ui.ResultCallback61
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0:
                View view = ((LottieCard) this.target).rootView;
                // The failure is logged only while the card's root view is attached; a null or
                // detached view skips logging.
                if (view != null && view.isAttachedToWindow()) {
                    LoggerHub.logState(LoadState69.LOAD_FAIL, "MSG_TYPE_LOTTIE_STATUS_UPDATE");
                    return;
                }
                return;
            case 1:
                LottieComposition2 composition = (LottieComposition2) obj;
                // A null composition leaves the card untouched.
                if (composition != null) {
                    final LottieCard lottieCard = (LottieCard) this.target;
                    LottieView lottieView = lottieCard.lottieView;
                    if (lottieView != null) {
                        lottieView.setComposition(composition);
                    }
                    CardContext5 cardContext5 = lottieCard.cardInfo;
                    LifecycleOwner lifecycleOwner;
                    // The lifecycle comes from the card context's owner; if either is missing it
                    // is null, and the composition is set but never played.
                    final Lifecycle lifecycle = (cardContext5 == null || (lifecycleOwner = cardContext5.owner) == null) ? null : lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        Lifecycle.State currentState = lifecycle.getCurrentState();
                        // Below RESUMED, or with no current state, playback is handed to an
                        // observer built from the card and this lifecycle instead of starting now.
                        if (currentState == null || !currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            lifecycle.addObserver(new LottieCard$playListener$1$onResult$1$1(lottieCard, lifecycle));
                            return;
                        }
                        LottieView animationView = lottieCard.lottieView;
                        if (animationView != null) {
                            animationView.playAnimation();
                        }
                        LoadingDotsView loadingDotsView = lottieCard.dotsView;
                        if (loadingDotsView != null) {
                            loadingDotsView.startDots();
                        }
                        ViewVisibilityUtils.hide(lottieCard.dotsView);
                        lottieCard.animationStarter.start();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LottieComposition2 loadedComposition = (LottieComposition2) obj;
                CompositionTask<LottieComposition2> compositionTask = ((ComposeResultHolder) this.target).lottieTask;
                if (compositionTask != null) {
                    // The listener is removed from the task before delivery so this dispatcher is
                    // not called again for that task.
                    compositionTask.removeListener(this);
                }
                ComposeResultHolder composeResultHolder = (ComposeResultHolder) this.target;
                // Delivered is set before the callback runs, so a repeated or reentrant result is
                // dropped, and a released holder never delivers.
                if (!composeResultHolder.released && !composeResultHolder.delivered) {
                    composeResultHolder.delivered = true;
                    composeResultHolder.callback.onComposition(loadedComposition);
                    return;
                }
                return;
            case 3:
                ((CoinBottomTabPresenter) this.target).resetTabIcon();
                return;
            case 4:
                ((Function1) this.target).invoke(obj);
                // The shared animating flag is cleared only after invoke returns; if the function
                // throws, the flag stays set.
                FlyAnimationHelper.animating = false;
                return;
            case 5:
                ((Function0) this.target).invoke();
                FlyAnimationHelper.animating = false;
                return;
            default:
                return;
        }
    }
}
