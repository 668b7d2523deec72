/*
 * Contract for a page module: it creates sessions from three string maps and a context, exposes
 * its config, router and view-model classes, and supports refresh, reset and release.
 */
package app.ui;

import android.content.Context;

import java.util.List;
import java.util.Map;

public interface PcsPageModule {
    PcsSession createSession(Map<String, String> map, Map<String, String> map2, Map<String, String> map3, Context context);

    PcsPageConfig getConfig();

    PcsPageRouter getRouter();

    List<Class<? extends PcsViewModel<?, ?>>> getViewModelClasses();

    void refresh();

    void release();

    void reset();
}
