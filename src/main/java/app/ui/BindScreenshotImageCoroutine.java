/*
 * Coroutine body that puts a screenshot bitmap into the popup view and shows the popup, or calls
 * the dismiss callback when the bitmap can't be shown. invoke makes a fresh instance through
 * create, which carries the same bitmap, view, enter params and dismiss callback along with the
 * new continuation, and then runs that instance's invokeSuspend with Unit. The body has no
 * suspension points and returns Unit unless something throws.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.screenshot.ScreenshotPopupView$bindImage$2$2", f = "ScreenshotPopupView.kt", l = {}, m = "invokeSuspend")
public final class BindScreenshotImageCoroutine extends CoroutineLambda implements Function2 {

    public final Bitmap bitmap;
    public final PhotoSearchEnterParams enterParams;
    public final Function0<Unit> onDismiss;
    public final ScreenshotPopupView screenshotPopupView;

    public BindScreenshotImageCoroutine(Bitmap bitmap, ScreenshotPopupView screenshotPopupView, PhotoSearchEnterParams photoSearchEnterParams, Function0<Unit> onDismiss, ContinuationHandle<? super BindScreenshotImageCoroutine> continuation) {
        // The 2 matches the two arguments a Function2 receives.
        super(2, (ContinuationHandle) continuation);
        this.bitmap = bitmap;
        this.screenshotPopupView = screenshotPopupView;
        this.enterParams = photoSearchEnterParams;
        this.onDismiss = onDismiss;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new BindScreenshotImageCoroutine(this.bitmap, this.screenshotPopupView, this.enterParams, this.onDismiss, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) ((Object) create(obj, (ContinuationHandle) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end bracket the whole body, but there is no finally, so end is reached only if
        // nothing in between throws.
        TraceLogger.begin("ScreenshotPopupView@8294.bindImage$2$2");
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        // A null or recycled bitmap can't be drawn, so the popup is dismissed instead of shown.
        if (bitmap == null || bitmap.isRecycled()) {
            this.onDismiss.invoke();
        } else {
            BitmapImageView screenshotImage = this.screenshotPopupView.getScreenshotImage();
            // A missing image view only skips the bitmap; the popup is still shown with the enter
            // params.
            if (screenshotImage != null) {
                screenshotImage.setImageBitmap(this.bitmap);
            }
            this.screenshotPopupView.showWithParams(this.enterParams);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenshotPopupView@8294.bindImage$2$2");
        return unit;
    }
}
