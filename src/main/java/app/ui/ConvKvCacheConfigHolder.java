/*
 * Holds a single conversation key-value cache configuration that is built once when the class
 * loads.
 */
package app.ui;

import com.bytedance.im.core.client.configs.ConvKvCacheConfig;

public final class ConvKvCacheConfigHolder {
    public static final ConvKvCacheConfig config = new ConvKvCacheConfig(false, 100, false, 0.001F);
}
