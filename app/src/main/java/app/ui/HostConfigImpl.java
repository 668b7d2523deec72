package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.android.livesdkapi.host.HostFontScaleInfo;
import com.bytedance.android.livesdkapi.host.IHostConfig;

/**
 * The app's answer to the live UI kit's IHostConfig: the font scale that the user set for the app
 * (the system's while no application is up). ServiceManager finds it through META-INF/services.
 */
public final class HostConfigImpl implements IHostConfig {
    @Override
    public HostFontScaleInfo fontScaleInfo() {
        Context app = ApplicationHolder.getApplication();
        Resources resources = app != null ? app.getResources() : Resources.getSystem();
        return new HostFontScaleInfo(resources.getConfiguration().fontScale);
    }
}
