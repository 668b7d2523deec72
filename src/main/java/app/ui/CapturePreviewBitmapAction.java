package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for CutoutPreviewComponent.capturePreviewBitmap that passes the captured bitmap to the callback. */
@_0myo(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.preview.CutoutPreviewComponent$capturePreviewBitmap$1$1$1", f = "CutoutPreviewComponent.kt", l = {}, m = "invokeSuspend")
public final class CapturePreviewBitmapAction extends _0mlP implements Function2 {

    public final Function1<Bitmap, Unit> callback;
    // Fixed at construction; every copy from create passes this same bitmap reference.
    public final Bitmap bitmap;

    // Bitmap comes first and the continuation last, the reverse of SaveDraftBitmapAction.
    public CapturePreviewBitmapAction(Bitmap bitmap,
                                      Function1 callback,
                                      _03KS ks) {
        super(2, ks);
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        // completion reaches the raw _03KS parameter without a cast; value is unused.
        return (_03KS) new CapturePreviewBitmapAction(bitmap,
                callback, completion);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        return ((CapturePreviewBitmapAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CutoutPreviewComponent@f39d.capturePreviewBitmap$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // The callback gets the reference itself; nothing here copies or recycles the bitmap.
        callback.invoke(bitmap);
        TraceLogger.end("CutoutPreviewComponent@f39d.capturePreviewBitmap$1$1$1");
        return Unit.INSTANCE;
    }
}
