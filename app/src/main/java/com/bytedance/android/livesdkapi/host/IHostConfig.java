package com.bytedance.android.livesdkapi.host;

/** The host app's configuration that the live SDK reads: its font scale. */
public interface IHostConfig {
    HostFontScaleInfo fontScaleInfo();
}
