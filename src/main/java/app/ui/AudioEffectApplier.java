/*
 * Declares one operation that takes an EffectItem2, a string, and a callback receiving an Effect
 * and an AudioEffectParam.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AudioEffectApplier {
    void applyEffect(EffectItem2 effectItem2, String str, Function2<? super Effect, ? super AudioEffectParam, Unit> callback);
}
