/*
 * Receives a retouch fetch result together with the fetched resource items.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public interface ResFetchListener {
    void onFetched(RetouchResFetchResult result, List<? extends ResourceItem> list);
}
