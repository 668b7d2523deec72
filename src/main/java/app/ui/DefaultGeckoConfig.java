/*
 * Holds one shared GeckoSSCConfigs built with false and an empty list.
 */
package app.ui;

import com.bytedance.geckox.settings.model.GeckoSSCConfigs;

import java.util.ArrayList;

public final class DefaultGeckoConfig {
    public static final GeckoSSCConfigs defaultConfig = new GeckoSSCConfigs(false, new ArrayList<>());
}
