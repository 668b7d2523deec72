package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

/**
 * Effect queries in suspend style. getChannel and getVersion are plain getters.
 */
public interface EffectApi {
    Object fetchEffects(int i, int i2, String str, CoroutineContinuation continuation);

    Object fetchEffectsWithFilter(int i, int i2, String str, String str2, CoroutineContinuation continuation);

    Object fetchProviderEffect(ProviderEffect providerEffect, CoroutineContinuation<? super ProviderEffect> continuation);

    String getChannel();

    String getVersion();
}
