/*
 * Function1 that calls setPagerOffset on the PhotoSlideViewPagerComponent held as receiver,
 * unboxing its single argument to boolean and returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSlideComponentPagerOffsetFunction extends FunctionReferenceBase implements Function1 {
    public PhotoSlideComponentPagerOffsetFunction(Object obj) {
        super(1, obj, PhotoSlideViewPagerComponent.class, "setPagerOffset", "setPagerOffset(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument fails while unboxing and a non-Boolean one fails the cast, so the setter
        // is never reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((PhotoSlideViewPagerComponent) this.receiver).setPagerOffset(booleanValue);
        return Unit.INSTANCE;
    }
}
