/*
 * Resumes the suspending actualCutoutFromBitmap call of Photo2StickerCutoutController. When
 * invoked, it records the incoming result, sets the top bit of label and calls
 * actualCutoutFromBitmap again with two null arguments and itself as the continuation. Trace end
 * is called on both exit paths.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 155, m = "actualCutoutFromBitmap-0E7RQCE")
public final class ActualCutoutFromBitmapContinuation extends _03Yr {
    public Object result;
    public int label;
    public final Photo2StickerCutoutController cutoutController;

    public ActualCutoutFromBitmapContinuation(Photo2StickerCutoutController photo2StickerCutoutController, _03KS<? super ActualCutoutFromBitmapContinuation> p1) {
        super((_03KS) p1);
        this.cutoutController = photo2StickerCutoutController;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        TraceLogger.begin("Photo2StickerCutoutComponent@7c07.actualCutoutFromBitmap$1");
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        p0 = this.cutoutController.actualCutoutFromBitmap(null, null, this);
        // If the call returns the value from _07td.LJFF(), that value is passed back as is.
        // Otherwise the raw result is wrapped with _01ih.box_impl.
        if (p0 == _07td.LJFF()) {
            TraceLogger.end("Photo2StickerCutoutComponent@7c07.actualCutoutFromBitmap$1");
            return p0;
        }
        _01ih boxed = _01ih.box_impl(p0);
        TraceLogger.end("Photo2StickerCutoutComponent@7c07.actualCutoutFromBitmap$1");
        return boxed;
    }
}
