/*
 * Exposes the scene's effect lookup as a one-argument function that maps an adapter position to
 * the adapter's item at that position.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FindEffectFunction extends FunctionReferenceBase implements Function1 {

    public FindEffectFunction(EffectCarouselScene scene) {
        super(1, scene, EffectCarouselScene.class, "findEffectByPosition",
                "findEffectByPosition(I)Lcom/ss/android/ugc/slideslip/model/SlipEffect;", 0);
    }

    @Override
    public final Object invoke(Object index) {
        // Any Number is accepted and converted by intValue, so a Long 3 gives position 3.
        int position = ((Number) index).intValue();
        return ((EffectCarouselScene) this.receiver).getAdapter().getItem(position);
    }
}
