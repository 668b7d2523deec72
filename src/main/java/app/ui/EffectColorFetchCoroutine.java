/*
 * This coroutine body samples the top and bottom strips of a bitmap, each a tenth of its height,
 * through the main-color service. It returns the two resolved colors as an int array of length
 * two, or null if either strip yields no color. One Rect is shared by both samples: it is set for
 * the top strip and then moved to the bottom. The view model's resolveColor turns each loaded
 * config into an Integer. create builds a new instance carrying the bitmap and view model, and
 * invoke runs invokeSuspend once with Unit.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationCarouselViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo
(c = "com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationCarouselViewModel$beginColorFetch$2"
        , f = "EffectRecommendationCarouselViewModel.kt"
        ,l = {}
        ,m = "invokeSuspend"
)
public final class EffectColorFetchCoroutine extends SuspendLambda implements Function2 {
    // bitmap must be non-null, because its width and height are read with no check.
    public final Bitmap bitmap;
    public final EffectRecommendationCarouselViewModel viewModel;

    public EffectColorFetchCoroutine(Bitmap bitmap, EffectRecommendationCarouselViewModel effectRecommendationCarouselViewModel, Continuation<? super EffectColorFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.viewModel = effectRecommendationCarouselViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectColorFetchCoroutine(this.bitmap, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EffectColorFetchCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectRecommendationCarouselViewModel@7d94.beginColorFetch$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Top strip: at least one pixel, a tenth of the height
        Rect rect = new Rect(0, 0, this.bitmap.getWidth(), ((int) (((float) this.bitmap.getHeight()) * 0.1f)) < 1 ? 1 : (int) (((float) this.bitmap.getHeight()) * 0.1f));
        EffectRecommendationCarouselViewModel effectRecommendationCarouselViewModel = this.viewModel;
        FlyMainColor colorService = FlyMainColor.INSTANCE;
        MainColorConfig2 topConfig = colorService.load(new BitmapSource3(this.bitmap, rect));
        effectRecommendationCarouselViewModel.getClass();
        // resolveColor may return null; that case is checked only after both strips have been
        // sampled.
        Integer colorIntPrimary = EffectRecommendationCarouselViewModel.resolveColor(topConfig);
        // Bottom strip of the same height
        rect.set(0, this.bitmap.getHeight() - (((int) (((float) this.bitmap.getHeight()) * 0.1f)) < 1 ? 1 : (int) (((float) this.bitmap.getHeight()) * 0.1f)), this.bitmap.getWidth(), this.bitmap.getHeight());
        EffectRecommendationCarouselViewModel effectRecommendationCarouselViewModel2 = this.viewModel;
        MainColorConfig2 bottomConfig = colorService.load(new BitmapSource3(this.bitmap, rect));
        effectRecommendationCarouselViewModel2.getClass();
        Integer colorIntSecond = EffectRecommendationCarouselViewModel.resolveColor(bottomConfig);
        // If either color is missing, the whole result is null, so callers get both colors or
        // neither.
        if (colorIntPrimary == null || colorIntSecond == null) {
            TraceLogger.end("EffectRecommendationCarouselViewModel@7d94.beginColorFetch$2");
            return null;
        }
        // The top color comes first and the bottom color second; each Integer is unboxed into the
        // array.
        int[] numArr = {colorIntPrimary, colorIntSecond};

        TraceLogger.end("EffectRecommendationCarouselViewModel@7d94.beginColorFetch$2");
        return numArr;
    }
}
