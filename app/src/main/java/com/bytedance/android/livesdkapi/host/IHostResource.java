package com.bytedance.android.livesdkapi.host;

import app.ui.DrawableProvider;
import app.ui.LiveResourceHost;

/** The host app's resources that the live SDK reads: its theme overlays, colours and files. */
public interface IHostResource {
    LiveResourceHost resourceHost();

    int darkThemeOverlay();

    int lightThemeOverlay();

    DrawableProvider colorProvider();

    int resourceMode();

    String getResourcePath(String resourceKey);
}
