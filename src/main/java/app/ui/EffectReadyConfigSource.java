/*
 * Singleton EffectReadyConfigProvider that exposes the enable switch and the expiration time; each
 * call reads EPEffectReadyOpt.LIZIZ.getValue() afresh and casts it to EffectReadyConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.performance.EPEffectReadyOpt;

public final class EffectReadyConfigSource implements EffectReadyConfigProvider {

    public static final EffectReadyConfigSource INSTANCE = new EffectReadyConfigSource();

    @Override
    public final long getExpirationTime() {
        return ((EPEffectReadyOpt.EffectReadyConfig) EPEffectReadyOpt.LIZIZ.getValue()).expirationTime;
    }

    @Override
    public final boolean isEnabled() {
        return ((EPEffectReadyOpt.EffectReadyConfig) EPEffectReadyOpt.LIZIZ.getValue()).enable;
    }
}
