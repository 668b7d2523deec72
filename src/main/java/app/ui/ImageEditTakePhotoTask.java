/*
 * Coroutine block that, when run, writes a file path as the label of the scene's current item in
 * its image edit view. create copies the captured scene and file onto a new continuation, and
 * invoke runs create and then invokeSuspend. invokeSuspend performs the update between TraceLogger
 * begin and end markers.
 */
package app.ui;

import java.io.File;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.image.preview.ImageEditItemScene$handleTakePhotoFailed$2", f = "ImageEditItemScene.kt", l = {}, m = "invokeSuspend")
public final class ImageEditTakePhotoTask extends _0mlP implements Function2 {

    public final File file;
    public final ImageEditItemScene scene;

    public ImageEditTakePhotoTask(ImageEditItemScene imageEditItemScene, File file, _03KS<? super ImageEditTakePhotoTask> continuation) {
        super(2, (_03KS) continuation);
        this.scene = imageEditItemScene;
        this.file = file;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ImageEditTakePhotoTask(this.scene, this.file, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument only reaches create, which ignores it; the block runs with Unit as
        // its resume value.
        return ((ImageEditTakePhotoTask) create(obj, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageEditItemScene@e4f8.handleTakePhotoFailed$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        ImageEditView imageEditView = (ImageEditView) this.scene.imageEditThumbnailApiRef.getValue(this.scene, ImageEditItemScene.propertyRefs[9]);
        Unit unit = null;
        // If the view lookup returns null, nothing is updated and null is returned, so the result
        // is Unit only when the label was written.
        if (imageEditView != null) {
            imageEditView.updateItemLabel(this.scene.currentItem, this.file.getPath());
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("ImageEditItemScene@e4f8.handleTakePhotoFailed$2");
        return unit;
    }
}
