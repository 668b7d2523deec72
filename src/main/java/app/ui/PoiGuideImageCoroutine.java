/*
 * Once an image bitmap is ready, this coroutine body updates a guide cell. It stops the cell's
 * loading view, shows the bitmap in the cell's image view, and sets the highlight and default dark
 * layers using a captured int. create copies all three captured values into each new instance, and
 * invokeSuspend runs once without suspending.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo
(c = "com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesCell$onBindItemView$3$1$1$onCompleted$2$1"
        , f = "PoiDetailGuidesCell.kt"
        ,l = {}
        ,m = "invokeSuspend"
)
public final class PoiGuideImageCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final PoiDetailGuidesCell cell;
    // The value is boxed before being passed to setHighlightDarkLayer.
    public final int value;
    public PoiGuideImageCoroutine(PoiDetailGuidesCell cell, Bitmap bitmap, int i, Continuation<? super PoiGuideImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.cell = cell;
        this.bitmap = bitmap;
        this.value = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PoiGuideImageCoroutine(this.cell, this.bitmap, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiDetailGuidesCell@cb0c.onBindItemView$3$1$1$onCompleted$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Both views are read from the cell and may be null; a missing view is skipped without
        // affecting the dark-layer calls below.
        LoadingView4 loadingView = this.cell.loadingView;
        if (loadingView != null) {
            loadingView.setLoading(false);
        }
        ImageView view = this.cell.imageView;
        if (view != null) {
            // The bitmap is set as given; no null check is made on it here.
            view.setImageBitmap(this.bitmap);
        }
        // The highlight layer is set before the default layer on every run, whether or not the
        // views were present.
        this.cell.setHighlightDarkLayer(BoxingUtils.boxInt(this.value));
        this.cell.setDefaultDarkLayer();
        Unit success = Unit.INSTANCE;
        TraceLogger.end("PoiDetailGuidesCell@cb0c.onBindItemView$3$1$1$onCompleted$2$1");
        return success;
    }
}
