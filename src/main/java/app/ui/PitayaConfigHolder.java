/*
 * Exposes an enabled flag taken from a config that LazyFactory2 gets lazily from LazyInitializers
 * entry 141.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcLivePitayaMessageRegisterConfig;

public final class PitayaConfigHolder {

    /**
     * Config with true and false as its two flags.
     */
    public static final EcLivePitayaMessageRegisterConfig defaultConfig =
            new EcLivePitayaMessageRegisterConfig(true, false);

    public static final LazyValue configLazy = LazyFactory2.lazyOf(LazyInitializers.get(141));

    /**
     * Static fields initialize in textual order, so this line must stay below configLazy. Because
     * it runs at class load, the value is read once and does not change afterwards.
     */
    public static final boolean enabled = ((EcLivePitayaMessageRegisterConfig) configLazy.getValue()).enabled;

}
