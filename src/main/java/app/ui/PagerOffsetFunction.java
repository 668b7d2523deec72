/*
 * Function1 that calls setPagerOffset on the FeedPhotoSlideAssem held as receiver, unboxing its
 * argument to boolean and returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerOffsetFunction extends FunctionReferenceBase implements Function1 {
    public PagerOffsetFunction(Object obj) {
        super(1, obj, FeedPhotoSlideAssem.class, "setPagerOffset", "setPagerOffset(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument fails during unboxing and a non-Boolean one fails the cast, before the
        // setter runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ((FeedPhotoSlideAssem) this.receiver).setPagerOffset(booleanValue);
        return Unit.INSTANCE;
    }
}
