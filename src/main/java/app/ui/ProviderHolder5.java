/*
 * Holds a factory and a value, with the lazy mode fixed to DEFAULT and the config set to the
 * shared default instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 持有值、工厂及默认配置
 */
public final class ProviderHolder5 {
    public final Function0<ProviderItem> factory;
    public final Object value;
    public final ProviderMode lazyMode;
    public final DefaultConfig defaultConfig;

    /**
     * The raw Function0 is stored in the typed factory field without any check on what it returns.
     */
    public ProviderHolder5(Function0 factory, Object value) {
        this.value = value;
        this.factory = factory;
        this.lazyMode = ProviderMode.DEFAULT;
        this.defaultConfig = DefaultConfigHolder.defaultInstance;
    }
}
