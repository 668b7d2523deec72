/*
 * Four-argument function reference bound to an ImageController2. It casts a success flag, width,
 * height and duration and passes them to the controller's onMediaLoaded.
 */
package app.ui;

import kotlin.Unit;

public final class ImageLoadSuccessAction extends FunctionReferenceBase implements FourArgCallback {
    public ImageLoadSuccessAction(ImageController2 controller) {
        super(4, controller, ImageController2.class, "imageLoadSuccess", "imageLoadSuccess(ZLjava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Long;)V", 0);
    }

    @Override
    public final Object invoke(Object bool, Object num, Object num2, Object l) {
        // Unboxing throws NullPointerException on a null flag; width, height and duration stay
        // boxed, so they may be null.
        boolean z = (Boolean) bool;
        Integer width = (Integer) num;
        Integer height = (Integer) num2;
        Long duration = (Long) l;
        ((ImageController2) this.receiver).onMediaLoaded(z, width, height, duration);
        return Unit.INSTANCE;
    }
}
