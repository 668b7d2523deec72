package com.bytedance.android.livesdkapi.host;

/**
 * The host app's settings that the live module reads.
 */
public interface IHostSetting {
    boolean isFeatureEnabled();

    boolean isEnabled();

    Object userSubInfoSetting();
}
