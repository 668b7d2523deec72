/*
 * Two-argument callable reference bound to a CropTrackPresenter. Its invoke casts the first
 * argument to a String path, narrows the second number to an int index, and returns
 * getFrameCache's bitmap.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FrameCacheGetterReference extends FunctionReferenceBase implements Function2 {
    public FrameCacheGetterReference(CropTrackPresenter presenter) {
        super(2, presenter, CropTrackPresenter.class, "getFrameCache", "getFrameCache(Ljava/lang/String;I)Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public final Object invoke(Object pathArg, Object indexArg) {
        String path = (String) pathArg;
        int index = ((Number) indexArg).intValue();
        return ((CropTrackPresenter) this.receiver).getFrameCache(path, index);
    }
}
