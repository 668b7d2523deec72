/*
 * Contract for a carousel component that can pause and accept a position-to-Effect lookup
 * function.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public interface EffectCarousel extends ComponentMarker {
    void pause();

    void setEffectLookup(int i, Function1<? super Integer, ? extends Effect> function1);
}
