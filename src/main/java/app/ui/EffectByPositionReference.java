package app.ui;

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent;

import kotlin.jvm.functions.Function1;

/**
 * Exposes getEffectByPosition as a one-argument function. The argument must be a Number, and it is
 * narrowed to int.
 */
public final class EffectByPositionReference extends FunctionReferenceBase implements Function1 {
    public EffectByPositionReference(Object obj) {
        super(1, obj, FullWidthEffectCarouselComponent.class, "getEffectByPosition", "getEffectByPosition(I)Lcom/ss/android/ugc/effectmanager/effect/model/Effect;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        return ((FullWidthEffectCarouselComponent) this.receiver).getEffectByPosition(i);
    }
}
