/*
 * Describes one preload job: layout ids, view factory and container, pool size, cache lifetime,
 * key, policy and thread mode.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public interface PreloadItem6 {
    SchedulerType2 getPolicy();

    int[] getIds();

    int getPoolSize();

    ViewFactory9 getViewFactory();

    ViewGroup createContainer(Context context);

    void clearItem();

    CacheLifetime2 getTtlType();

    String getKey();

    SelectionMode threadMode();
}
