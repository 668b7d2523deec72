/*
 * Builds the extended app-log allow-key set from its own fixed list plus the config's allowKeys.
 * That list overlaps the base list in ApplogBaseKeysLoader and also holds keys the base list
 * lacks, such as udid and ram_size.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApplogAllowKeysModel;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ApplogExtraKeysLoader extends BaseLambda implements Function0<Set<? extends String>> {
    public ApplogExtraKeysLoader() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        Set<String> linkedHashSet = SetUtils.mutableSetOf(new String[]{"os_version", "app_version_minor", "app_name", "priority_version", "channel", "auth_status", "user_agent", "os", "tz_name", "tz_offset", "app_language", "is_upgrade_user", "aid", "package", "is_jailbroken", "app_version", "display_density", "timezone", "sdk_version", "version_code", "display_name", "os_api", "sig_hash", "push_sdk", "rom", "release_build", "update_version_code", "manifest_version_code", "cpu_abi", "not_request_sender", "rom_version", "platform", "resolution", "custom", "sim_region", "device_token", "install_id", "display_density_v2", "device_id", "access", "language", "region", "carrier_region", "device_brand", "density_dpi", "timezone_offset", "device_model", "model_display_name", "carrier", "timezone_name", "sys_region", "resolution_v2", "ab_version", "tweaked_channel", "device_manufacturer", "app_region", "sdk_version_code", "sdk_version_name", "guest_mode", "device_platform", "ab_sdk_version", "udid", "ram_size", "bits_commit_id", "mcc_mnc", "gaid_limited"});
        // This set draws on allowKeys, while the base set draws on kidsAllowKeys. Each call builds
        // a new set, so adding to one result does not change another.
        linkedHashSet.addAll(((ApplogAllowKeysModel) ApplogAllowKeysHolder.applogConfigLazy.getValue()).allowKeys);
        return linkedHashSet;
    }
}
