/*
 * Function reference that forwards a thumbnail click's index to the init task's setCurrentImage.
 * It unboxes the Number argument and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageThumbnailClickHandler extends FunctionReferenceBase implements Function1 {
    public ImageThumbnailClickHandler(ImageEditInitTask imageEditInitTask) {
        super(1, imageEditInitTask, ImageEditInitTask.class, "onClickImageThumbnail", "onClickImageThumbnail(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ImageEditInitTask) this.receiver).setCurrentImage(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
