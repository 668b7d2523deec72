/*
 * Holds one shared CacheConfigModel built from 60 and 300, created at class initialization.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.config.CacheConfigModel;

public final class LocationCacheConfigs {

   public static final CacheConfigModel cacheConfig = new CacheConfigModel(60L, 300L);
}
