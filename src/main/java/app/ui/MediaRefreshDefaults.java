/*
 * Shared default refresh config, built from two false flags and an empty map.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKRefreshMediaProactiveConfig;

public final class MediaRefreshDefaults {
   public static final IMSDKRefreshMediaProactiveConfig DEFAULT_CONFIG = new IMSDKRefreshMediaProactiveConfig(false, MapUtilsKt.emptyMap(), false);
}
