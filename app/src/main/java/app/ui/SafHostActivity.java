/*
 * Contract for a ComponentHost activity that exposes its assets, system services, resources and
 * theme, and lets callers set the theme.
 */
package app.ui;

import android.content.res.AssetManager;
import android.content.res.Resources;

public interface SafHostActivity extends ComponentHost {
    AssetManager getHostAssets();

    Object getHostSystemService(String name);

    void setHostTheme(int themeId);

    Resources getResources();

    Resources.Theme getTheme();
}
