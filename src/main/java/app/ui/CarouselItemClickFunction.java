/*
 * Adapts the scene's onCarouselItemClicked as a three-argument function, so the scene method can
 * be handed around as a click callback.
 */
package app.ui;

import kotlin.Unit;

public final class CarouselItemClickFunction extends FunctionReferenceAdapter implements ThreeArgFunction {

    public CarouselItemClickFunction(EffectCarouselScene scene) {
        super(3, scene, EffectCarouselScene.class, "onCarouselItemClicked",
                "onCarouselItemClicked(ILcom/ss/android/ugc/slideslip/model/SlipEffect;ZZZ)V", 0);
    }

    @Override
    public final Object invoke(Object positionValue, Object effectValue, Object isNoneValue) {
        // Position and flag are unboxed and the effect is cast; the last two parameters of the
        // scene call are always true, and Unit stands in for its void result.
        int position = ((Number) positionValue).intValue();
        SlipEffect effect = (SlipEffect) effectValue;
        boolean isNone = ((Boolean) isNoneValue).booleanValue();
        EffectCarouselScene scene = (EffectCarouselScene) this.receiver;

        scene.onCarouselItemClicked(position, effect,  isNone, true, true);
        return Unit.INSTANCE;
    }
}
