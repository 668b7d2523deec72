/*
 * Declares Kotlin suspend calls that fetch effects, with or without an extra filter string, and
 * fetch one provider effect; channel and version are plain getters.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

public interface EffectApi {
    Object fetchEffects(int i, int i2, String str, Continuation continuation);

    Object fetchEffectsWithFilter(int i, int i2, String str, String str2, Continuation continuation);

    Object fetchProviderEffect(ProviderEffect providerEffect, Continuation<? super ProviderEffect> continuation);

    String getChannel();

    String getVersion();
}
