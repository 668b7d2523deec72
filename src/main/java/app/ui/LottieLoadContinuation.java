/*
 * Runs as a coroutine step once a Lottie composition for the widget has been loaded, and moves the
 * widget's shared state forward. A non-null composition is applied only while the widget is still
 * LOADING. The widget then either waits in AWAITING_SYNC until notifyGlobalLoadState(true), or
 * becomes LOADED and plays if a start was requested. A null composition sends the widget to its
 * static image through fallbackToStaticImage.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;

import X._07td;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.view.widget.BulletinLottieImageWidget$showLottieImage$2$2", f = "BulletinLottieImageWidget.kt", l = {}, m = "invokeSuspend")
public final class LottieLoadContinuation extends SuspendLambda implements Function2 {
    public final LottieComposition lottieComposition;
    public final BulletinLottieImageWidget widget;
    // Whether this is null decides between AWAITING_SYNC and LOADED; it is invoked right after the
    // state changes.
    public final Function0<Unit> onAwaitingSync;
    public final BulletinGeckoResourceModel model;
    // Passed to fallbackToStaticImage, where a non-null value makes the state FAILED instead of
    // IDLE.
    public final Function0<Unit> onFallback;

    public LottieLoadContinuation(LottieComposition lottieComposition, BulletinLottieImageWidget widget, Function0<Unit> onAwaitingSync, BulletinGeckoResourceModel model, Function0<Unit> onFallback, Continuation<? super LottieLoadContinuation> completion) {
        // Arity 2 matches Function2; completion is the continuation that this body reports to.
        super(2, (Continuation) completion);
        this.lottieComposition = lottieComposition;
        this.widget = widget;
        this.onAwaitingSync = onAwaitingSync;
        this.model = model;
        this.onFallback = onFallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance carrying the same captured values, so each invoke runs with its
        // own continuation state.
        return (Continuation<Unit>) (Continuation) new LottieLoadContinuation(lottieComposition, widget, onAwaitingSync, model, onFallback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starts the body with Unit as the incoming result.
        return ((a) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinLottieImageWidget@f8b2.showLottieImage$2$2");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        if (lottieComposition != null) {
            BulletinLottieImageWidget widget1 = this.widget;
            LottieAnimationView animationView = widget1.animationView;
            if (animationView != null) {
                // The listener is attached before the state check, so it is added even when the
                // widget has already left LOADING; release removes it.
                animationView.addAnimatorListener(widget1.animatorListener);
            }
            BulletinLottieImageWidget widget2 = this.widget;
            // A reset, a fallback or a failure notice moves the state off LOADING, and in that
            // case the composition is not applied.
            if (widget2.state == BulletinAnimationStatus.LOADING) {
                LottieAnimationView animationView2 = widget2.animationView;
                if (animationView2 != null) {
                    animationView2.setComposition(lottieComposition);
                }
                if (onAwaitingSync != null) {
                    BulletinLottieImageWidget widget3 = this.widget;
                    if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                        int value = OptimizerHelper.blackDenseRegionValue;
                        Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(widget3.logTag).append("-BulletinLottieImageWidget: LoadLottieImage: need Awaiting_sync,  playWhenLoaded: ").append(widget3.playWhenLoaded).append(' ')));
                    }
                    // Set before the callback runs, so a notifyGlobalLoadState(true) that arrives
                    // during or after the callback finds AWAITING_SYNC.
                    this.widget.state = BulletinAnimationStatus.AWAITING_SYNC;
                    onAwaitingSync.invoke();
                } else {
                    BulletinLottieImageWidget widget3 = this.widget;
                    if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                        int value = OptimizerHelper.blackDenseRegionValue;
                        Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(widget3.logTag).append("-BulletinLottieImageWidget: LoadLottieImage: Just Loaded, playWhenLoaded: ").append(widget3.playWhenLoaded).append(' ')));
                    }
                    BulletinLottieImageWidget widget4 = this.widget;
                    widget4.state = BulletinAnimationStatus.LOADED;
                    // playWhenLoaded is set by startAnimation when it could not play yet; this
                    // carries out that request.
                    if (widget4.playWhenLoaded) {
                        widget4.startAnimation();
                    }
                }
            }
        } else {
            BulletinLottieImageWidget widget1 = this.widget;
            if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                int value = OptimizerHelper.blackDenseRegionValue;
                Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(widget1.logTag).append("-BulletinLottieImageWidget: LoadLottieImage: Lottie File parse failed, fallback to static image")));
            }
            this.widget.fallbackToStaticImage(model, onFallback);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinLottieImageWidget@f8b2.showLottieImage$2$2");
        return unit;
    }
}
