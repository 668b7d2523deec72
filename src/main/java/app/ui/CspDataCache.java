/*
 * Sets up per-user cache support for a generic data type. It holds a key prefix taken from the
 * current user id, a disk LRU cache under the app's files directory, an executor built from a
 * SERIAL pool policy, and a cache scope. The constructor does all of this setup. buildCacheKey
 * then joins the prefix with the default locale, the app language and the country, all lowercased,
 * so each user and locale combination gets its own key. If the disk cache fails to open, the error
 * is logged and diskCache stays null, so any code that uses that field must check it.
 */
package app.ui;

import android.content.Context;
import android.util.LruCache;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IMainService;
import com.ss.android.ugc.aweme.setting.services.ISettingService;
import com.ss.android.ugc.effectmanager.disklrucache.DiskLruCache;
import com.ss.android.ugc.trill.feedback.api.CSPPageApi;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class CspDataCache<DATA> {
    /**
     * Built from a SERIAL pool policy whose thread name is set before the policy is handed to
     * TaskFactory.
     */
    public final ExecutorService executor;
    // Stays null when the disk cache cannot be opened.
    public DiskLruCache diskCache;
    public final CacheScope cacheScope;
    /**
     * Comes from FeedbackDeviceInfo.userId, which is read once when that class initializes, not
     * when this cache is created.
     */
    public final String keyPrefix;

    public CspDataCache() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        CSPPageApi.Companion.getClass();
        String userId = FeedbackDeviceInfo.userId;
        // User id, underscore, then "csp_items"; for example, user 42 gives "42_csp_items".
        String cacheKeyPrefix = StringBuilderUtils.build(builder.append(userId).append('_').append("csp_items"));
        this.keyPrefix = cacheKeyPrefix;
        
        StringBuilder pathBuilder = StringBuilderUtils.newBuilder();
        AppContextHolder.INSTANCE.getClass();
        Context context = AppContextHolder.getContext();
        File filesDir = ViewUtils.getFilesDir(context);
        String absolutePath = filesDir.getAbsolutePath();
        pathBuilder.append(absolutePath);
        
        String separator = File.separator;
        pathBuilder.append(separator);
        pathBuilder.append("CSP");
        pathBuilder.append(separator);
        
        int aid = AppContextHolder.aid;
        pathBuilder.append(aid);
        pathBuilder.append("_cache");
        // The path is <filesDir>/CSP/<aid>_cache; for example, aid 1233 gives
        // ".../files/CSP/1233_cache".
        String cachePath = StringBuilderUtils.build(pathBuilder);
        
        PoolType poolType = PoolType.SERIAL;
        ChunkExecutorPolicy policy = new ChunkExecutorPolicy(poolType);
        policy.threadName = "CSPNativeDataCache";
        this.executor = ExecutorHolder.create(new TaskFactory(policy));
        
        CacheScopeBuilder builder2 = new CacheScopeBuilder();
        this.cacheScope = builder2.build();
        
        try {
            LocalFile file = new LocalFile(cachePath);
            IMainService service = ServiceManager.get().getService(IMainService.class);
            // The arguments are the app version code as the cache version, one value per entry,
            // and Integer.MAX_VALUE as the size limit, so size-based eviction effectively never
            // applies.
            DiskLruCache cache = DiskLruCache.open(file, service.getAppVersionCode(), 1, Integer.MAX_VALUE);
            this.diskCache = cache;
        } catch (Exception e) {
            // Any failure here, including the service lookup, is only logged; construction still
            // succeeds, with diskCache left null.
            ViewUtils.logError(e);
        }
    }

    /**
     * The key is prefix_locale_lang_country, with every part after the prefix lowercased; for
     * example, prefix "42_csp_items", formatted locale "en-US", language "en" and country "US"
     * give "42_csp_items_en-us_en_us".
     */
    public final String buildCacheKey() {
        ISettingService settingService = ServiceManager.get().getService(ISettingService.class);
        String lang = settingService.getAppLanguage();
        Locale countryLocale = settingService.getCountryLocale();
        
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(keyPrefix);
        builder.append('_');
        
        LruCache<Integer, String> cache = LocaleCodeCache.localeCache;
        // The locale part comes from the JVM default locale, not from the settings service's
        // country locale, which supplies only the last part.
        Locale defaultLocale = Locale.getDefault();
        String formattedLocale = LocaleUtils.formatLocale(defaultLocale);
        
        Locale root = Locale.ROOT;
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale, so rules
        // such as the Turkish dotted i cannot change the key.
        String lowerFormatted = formattedLocale.toLowerCase(root);
        builder.append(lowerFormatted);
        builder.append('_');
        
        String lowerLang = lang.toLowerCase(root);
        builder.append(lowerLang);
        builder.append('_');
        
        String countryCode = ViewUtils.countryCodeOf(countryLocale);
        String lowerCountry = countryCode.toLowerCase(root);
        builder.append(lowerCountry);
        
        return StringBuilderUtils.build(builder);
    }
}
