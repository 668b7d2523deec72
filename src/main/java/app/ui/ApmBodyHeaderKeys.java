/*
 * Holds the static state for APM body-header filtering: a fixed base allow-key set, a default
 * model, and deferred values that each derive one piece of the remote config. The config itself is
 * loaded through bodyHeaderConfigLazy. The enable, interceptor, merged-keys, spec-enable and
 * spec-info values each read it from there instead of touching settings themselves. The static
 * block assigns defaultBodyHeaderModel first, so it is set by the time any deferred value is
 * evaluated and the config loader uses it.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApmBodyHeaderAllowKeysModel;

import java.util.Set;

public final class ApmBodyHeaderKeys {
    /**
     * Keys allowed whatever the remote config says; the merged set adds the config's
     * additionAllowKeys on top of these.
     */
    public static final Set<String> bodyHeaderBaseKeys;
    public static final DeferredValue2<ApmBodyHeaderAllowKeysModel> bodyHeaderConfigLazy;
    public static final DeferredValue2<Boolean> bodyHeaderEnableLazy;
    public static final DeferredValue2<Boolean> bodyHeaderInterceptorLazy;
    /**
     * Union of bodyHeaderBaseKeys and the config's additionAllowKeys, built by
     * ApmBodyHeaderMergedKeysLoader.
     */
    public static final DeferredValue2<Set<? extends String>> bodyHeaderMergedKeysLazy;
    public static final DeferredValue2<Boolean> bodyHeaderSpecEnableLazy;
    public static final DeferredValue2<Object> bodyHeaderSpecInfoLazy;
    public static final ApmBodyHeaderAllowKeysModel defaultBodyHeaderModel;

    static {
        // Serves both as the default passed into the settings lookup and as the fallback when that
        // lookup returns null.
        defaultBodyHeaderModel = new ApmBodyHeaderAllowKeysModel(false, false, null, false, null, 31, null);
        // The list's order carries no meaning once it becomes a set; only membership matters to
        // the merged key set.
        bodyHeaderBaseKeys = ArrayUtils.toSet(new String[]{"test_runtime", "custom", "push_sdk", "resolution", "display_density", "uid", "package", "aid", "rom_version", "version_name", "sim_region", "mcc_mnc", "platform", "update_version_code", "current_update_version_code", "not_request_sender", "timezone", "access", "device_brand", "content_length", "verify_info", "device_platform", "os_version", "sdk_version", "version_code", "tz_offset", "rom", "sig_hash", "app_version_minor", "release_build", "carrier", "cpu_abi", "is_new_user", "process_name", "origin_device_model", "insert_time", "os_api", "os", "density_dpi", "channel", "region", "tz_name", "manifest_version_code", "config_time", "install_id", "monitor_version", "device_model", "device_id", "language", "phone_startup_time", "ntp_offset", "app_version", "ntp_time", "device_manufacturer", "sid", "display_name", "scoped_device_id", "debug_fetch", "heimdallr_version_code", "device_performance_level", "is_env_abnormal", "store-db-number", "crash_version", "heimdallr_version", "package_name", "is_mac_arm", "carrier_region", "event-count", "appName", "is_upgrade_user", "is_jailbroken", "carrier_region1", "is_hermas_upload", "offline", "appkey", "ab_sdk_version", "config_id", "scoped_user_id", "user_id", "host_aid", "monitor_from", "oversea", "sdk_aid", "sdkmonitor_version", "app_name", "gaid_limited", "ab_version", "display_density_v2", "sdk_version_code", "sdk_version_name", "resolution_v2", "tweaked_channel", "harmony_os_version", "harmony_release_type", "harmony_os_api"});
        // Each deferred value is created around a loader object; the loader is not invoked here.
        bodyHeaderConfigLazy = LazyFactory2.createLazy(new ApmBodyHeaderConfigLoader());
        bodyHeaderEnableLazy = LazyFactory2.createLazy(new ApmBodyHeaderEnableLoader());
        bodyHeaderInterceptorLazy = LazyFactory2.createLazy(new ApmBodyHeaderInterceptorLoader());
        bodyHeaderMergedKeysLazy = LazyFactory2.createLazy(new ApmBodyHeaderMergedKeysLoader());
        bodyHeaderSpecEnableLazy = LazyFactory2.createLazy(new ApmBodyHeaderSpecEnableLoader());
        bodyHeaderSpecInfoLazy = LazyFactory2.createLazy(new ApmBodyHeaderSpecInfoLoader());
    }
}
