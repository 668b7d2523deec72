/*
 * Callbacks that report how a resource load ended, with elapsed milliseconds, cache origin and
 * error details, either for a whole load or for a single item.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public interface ResourceLoadListener {
    void onResourceLoadFinished(boolean z, long durationMillis, boolean isLoadFromCache, Exception exception, Integer errorCode, boolean isClick);

    void onResourceLoaded(boolean success, boolean isAutoApply, long durationMillis, Exception exception, Integer errorCode, ResourceItem item);
}
