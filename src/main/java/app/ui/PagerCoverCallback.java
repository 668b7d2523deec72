/*
 * Exposes an AbsEcSearchFeedCard as a two-argument Kotlin function. invoke casts the receiver
 * back, forwards the page index and bitmap to onCardImageLoaded, and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerCoverCallback extends FunctionReferenceBase implements Function2<Integer, Bitmap, Unit> {

    public PagerCoverCallback(Object holder) {
        super(2, holder, AbsEcSearchFeedCard.class, "onCoverLoaded", "onCoverLoaded(ILandroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public final Unit invoke(Integer idx, Bitmap bmp) {
        ((AbsEcSearchFeedCard) this.receiver).onCardImageLoaded(idx, bmp);
        return Unit.INSTANCE;
    }
}
