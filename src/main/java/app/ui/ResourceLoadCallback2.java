/*
 * Load callback that drives a ResourceListView through start, success and error. onStart shows the
 * loading state. onSuccess shows the list, filters the items, fills the list with EffectItemState
 * rows and reports success. onError shows the list with its error state and reports failure. Both
 * outcomes report the elapsed time since startTime to the load listener.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public final class ResourceLoadCallback2 implements InspirationResultCallback<ResourceItem> {
    public final ResourceListView listView;
    public final ResourcePanelConfig config;
    public final long startTime;

    public ResourceLoadCallback2(ResourceListView resourceListView, ResourcePanelConfig resourcePanelConfig, long startTime) {
        this.listView = resourceListView;
        this.config = resourcePanelConfig;
        this.startTime = startTime;
    }

    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean fromCache) {
        this.listView.showList();
        ResourceListListener listListener = this.listView.listListener;
        if (listListener != null) {
            List<ResourceItem> filteredItems = listListener.filterItems(list);
            // A null filter result keeps the list as it was delivered.
            if (filteredItems != null) {
                list = filteredItems;
            }
        }
        ResourceListView relativeLayout = this.listView;
        ArrayList<EffectItemState> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (ResourceItem resourceItem : list) {
            arrayList.add(new EffectItemState(resourceItem, 62));
        }
        relativeLayout.setupList(arrayList);
        if (this.config.retryConfig.enabled) {
            this.listView.getClass();
        }
        ResourceListListener listListener2 = this.listView.listListener;
        if (listListener2 != null) {
            // Here the last flag is always false, unlike the fetch lambda, which forwards its own
            // captured flag.
            listListener2.onDataReady(true, false);
        }
        ResourceLoadListener resourceListMobListener = this.listView.resourceListMobListener;
        if (resourceListMobListener != null) {
            resourceListMobListener.onResourceLoaded(true, System.currentTimeMillis() - this.startTime, false, null, null, true);
        }
    }

    @Override
    public final void onError(ResourceError error) {
        this.listView.showList();
        this.listView.showError();
        // The listener learns of the failure through onDataReady(false, false) only after the
        // error state has been shown.
        ResourceListListener listListener = this.listView.listListener;
        if (listListener != null) {
            listListener.onDataReady(false, false);
        }
        ResourceLoadListener resourceListMobListener = this.listView.resourceListMobListener;
        if (resourceListMobListener != null) {
            // A failure reports the same elapsed-time measure as a success, with false as the
            // success flag.
            resourceListMobListener.onResourceLoaded(false, System.currentTimeMillis() - this.startTime, false, null, null, true);
        }
    }

    @Override
    public final void onStart() {
        this.listView.showLoadingState();
    }
}
