/*
 * Wraps a card as a two-argument Kotlin function. invoke casts the stored receiver to
 * AbsEcSearchFeedCard, hands the page index and loaded bitmap to onCardImageLoaded, and returns
 * Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullScreenCoverCallback extends FunctionReferenceBase implements Function2<Integer, Bitmap, Unit> {

    public FullScreenCoverCallback(Object holder) {
        super(2, holder, EcSearchFullScreenCard.class, "onCoverLoaded", "onCoverLoaded(ILandroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public final Unit invoke(Integer idx, Bitmap bmp) {
        ((AbsEcSearchFeedCard) this.receiver).onCardImageLoaded(idx, bmp);
        return Unit.INSTANCE;
    }
}
