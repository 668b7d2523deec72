/*
 * Resumes the suspending actualCutout call of Photo2StickerCutoutController. When invoked, it
 * stores the incoming result, sets the top bit of label and calls actualCutout again, passing
 * itself as the continuation. Both exits are wrapped in matching trace begin and end calls.
 */
package app.ui;

import X._01ih;
import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.cutout.Photo2StickerCutoutComponent", f = "Photo2StickerCutoutComponent.kt", l = 137, m = "actualCutout-gIAlu-s")
public final class ActualCutoutContinuation extends _03Yr {
    public Object result;
    public int label;
    public final Photo2StickerCutoutController cutoutController;

    public ActualCutoutContinuation(Photo2StickerCutoutController photo2StickerCutoutController, _03KS<? super ActualCutoutContinuation> p1) {
        super((_03KS) p1);
        this.cutoutController = photo2StickerCutoutController;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        TraceLogger.begin("Photo2StickerCutoutComponent@7c07.actualCutout$1");
        this.result = p0;
        // The top bit is set on top of whatever label already holds, so the lower bits keep their
        // value across re-entry.
        this.label |= Integer.MIN_VALUE;
        p0 = this.cutoutController.actualCutout(null, this);
        // A result equal to _07td.LJFF() is returned unchanged. Any other result is wrapped with
        // _01ih.box_impl before it is returned.
        if (p0 == _07td.LJFF()) {
            TraceLogger.end("Photo2StickerCutoutComponent@7c07.actualCutout$1");
            return p0;
        }
        _01ih boxed = _01ih.box_impl(p0);
        TraceLogger.end("Photo2StickerCutoutComponent@7c07.actualCutout$1");
        return boxed;
    }
}
