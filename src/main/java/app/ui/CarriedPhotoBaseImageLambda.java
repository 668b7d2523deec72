/*
 * A suspend lambda body that saves a bitmap to a file and wraps the saved file in a BaseImage.
 * create copies the captured assem and bitmap into a fresh instance bound to a new continuation,
 * and invoke runs that instance's invokeSuspend. invokeSuspend does the work without suspending.
 * The result is null when the assem has no context, the bitmap is null, or the save produces no
 * path.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem$initCarriedPhotoIfNeeded$1$2$1$baseImage$1", f = "BottomInputAssem.kt", l = {}, m = "invokeSuspend")
public final class CarriedPhotoBaseImageLambda extends _0mlP implements Function2 {
    public final BottomInputAssem assem;
    public final Bitmap bitmap;

    public CarriedPhotoBaseImageLambda(BottomInputAssem bottomInputAssem, Bitmap bitmap, _03KS<? super CarriedPhotoBaseImageLambda> continuation) {
        super(2, (_03KS) continuation);
        this.assem = bottomInputAssem;
        this.bitmap = bitmap;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Builds a new instance for each call so each run has its own continuation; the obj
        // argument is not used.
        return (_03KS<Unit>) (_03KS) new CarriedPhotoBaseImageLambda(this.assem, this.bitmap, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CarriedPhotoBaseImageLambda) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BottomInputAssem@df38.initCarriedPhotoIfNeeded$1$2$1$baseImage$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, before any file work starts.
        ResultUtils.throwOnFailure(obj);
        Context context_2 = this.assem.getContext_2();
        BaseImage baseImage = null;
        if (context_2 != null && this.bitmap != null) {
            Bitmap bitmap = this.bitmap;
            String path = ImageSaveHelper.saveBitmapToFile(context_2, bitmap, ImageSaveHelper.createImageFileName(bitmap));
            // A null or empty path means the save produced no file, so baseImage stays null.
            if (!(path == null || path.length() == 0)) {
                // Width and height come from the bitmap, the saved path fills two slots, and the
                // size is the length reported for the file at that path.
                baseImage = new BaseImage(null, null, null, this.bitmap.getWidth(), this.bitmap.getHeight(), path, null, path, null, null, null, BoxingUtils.boxInt(1), BoxingUtils.boxLong(new LocalFile(path).length()), null, 0, 26439, null);
            }
        }
        TraceLogger.end("BottomInputAssem@df38.initCarriedPhotoIfNeeded$1$2$1$baseImage$1");
        return baseImage;
    }
}
