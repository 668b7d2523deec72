/*
 * Coroutine body that configures and starts the SpecialCardBanner's cover animation from a file
 * stream, then reports any crash. create copies the captured banner, animation, stream and error
 * values, and invoke runs the copy without suspending. Every step sits in one try, so any
 * Throwable, such as a null animation when the view exists, becomes a ResultFailure and is
 * reported through BubbleHelper instead of propagating.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.Animation;

import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.MergedAnimatorListener;

@DebugMetadata(c = "com.bytedance.touchpoint.core.feedbanner.manager.SpecialCardPictureManager$initLottie$1$1", f = "SpecialCardPictureManager.kt", l = {}, m = "invokeSuspend")
public final class LottieInitContinuation extends SuspendLambda implements Function2 {
    public final Animation $animation;
    public final FileInputStream $coverAnimationStream;
    public final int $errCode;
    public final int $errMsg;
    public final SpecialCardBanner this$0;

    public LottieInitContinuation(SpecialCardBanner specialCardBanner, Animation animation, FileInputStream fileInputStream, int i, int i2, Continuation<? super LottieInitContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = specialCardBanner;
        this.$animation = animation;
        this.$coverAnimationStream = fileInputStream;
        this.$errCode = i;
        this.$errMsg = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LottieInitContinuation(this.this$0, this.$animation, this.$coverAnimationStream, this.$errCode, this.$errMsg, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LottieInitContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SpecialCardPictureManager@8a59.initLottie$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        SpecialCardBanner banner = this.this$0;
        Animation animation = this.$animation;
        FileInputStream stream = this.$coverAnimationStream;
        Object result;
        try {
            // coverAnimation is re-read before each step, so a null view skips that step while the
            // later ones still run.
            LottieAnimationView loadView = banner.coverAnimation;
            if (loadView != null) {
                // The composition is loaded from the stream with lottieMd5;
                // CompositionViewListener receives the view and the loaded result, and
                // TaskFailureListener receives load failures.
                CompositionTask<Composition> task = CompositionLoader.load(stream, animation.lottieMd5);
                task.addListener(new CompositionViewListener(loadView, 1));
                task.addFailureListener(new TaskFailureListener(1));
            }
            LottieAnimationView repeatView = banner.coverAnimation;
            if (repeatView != null) {
                repeatView.setRepeatCount(0);
            }
            LottieAnimationView frameView = banner.coverAnimation;
            if (frameView != null) {
                frameView.setFrame(0);
            }
            LottieAnimationView listenerView = banner.coverAnimation;
            if (listenerView != null) {
                listenerView.addAnimatorListener(new MergedAnimatorListener(banner, 2));
            }
            LottieAnimationView failureView = banner.coverAnimation;
            if (failureView != null) {
                // Failures raised through the view's failure listener go to NoOpResultCallback and
                // are dropped, so only thrown exceptions reach the report below.
                failureView.setFailureListener(NoOpResultCallback.INSTANCE);
            }
            LottieAnimationView assetsView = banner.coverAnimation;
            if (assetsView != null) {
                assetsView.setImageAssetsFolder(animation.imageAssetsFolder);
            }
            LottieAnimationView playView = banner.coverAnimation;
            // result stays null when the view is missing; that counts as no failure and reports
            // nothing.
            if (playView != null) {
                playView.playAnimation();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            Result.constructor_impl(result);
        } catch (Throwable e) {
            // Wrapping the throwable lets exceptionOrNull_impl below recover it.
            result = new ResultFailure(e);
            Result.constructor_impl(result);
        }
        int errCode = this.$errCode;
        int errMsg = this.$errMsg;
        Throwable error = Result.exceptionOrNull_impl(result);
        // Example: an exception with message "bad stream" reports "init lottie crash: bad stream"
        // along with the captured errCode and errMsg values.
        if (error != null) {
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("init lottie crash: ").append(error.getMessage()));
            BubbleHelper.report(0, errCode, errMsg, 2, message);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SpecialCardPictureManager@8a59.initLottie$1$1");
        return unit;
    }
}
