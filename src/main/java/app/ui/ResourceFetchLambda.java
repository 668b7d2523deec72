/*
 * Two-argument callback that runs when a resource fetch returns a list and a boolean flag. For a
 * local source, it reports the load time, filters the items and marks favorites, fills the list
 * view and notifies the listener on the calling thread. For any other source, it hands the raw
 * inputs to a ResourceFetchCoroutine launched on the IO dispatcher and returns that coroutine's
 * Job.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceFetchLambda extends LambdaBase implements Function2 {
    public final ResourcePanelConfig config;
    public final ResourceListView listView;
    public final long startTime;
    public final boolean last;

    public ResourceFetchLambda(ResourcePanelConfig resourcePanelConfig, ResourceListView resourceListView, long startTime, boolean last) {
        super(2);
        this.config = resourcePanelConfig;
        this.listView = resourceListView;
        this.startTime = startTime;
        this.last = last;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List<? extends ResourceItem> list = (List) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean isLocalSource = this.config.isLocalSource;
        // The return value differs by path: Unit when the local path reaches a listener, null when
        // the local path has no listener, and the launched Job for a non-local source.
        Job job = null;
        if (isLocalSource) {
            ResourceLoadListener resourceListMobListener = this.listView.resourceListMobListener;
            if (resourceListMobListener != null) {
                // Elapsed time is wall-clock milliseconds since startTime; for example, a fetch
                // started at 1000 and handled at 1250 reports 250.
                resourceListMobListener.onResourceLoaded(true, System.currentTimeMillis() - this.startTime, booleanValue, null, null, false);
            }
            ResourceListListener listListener = this.listView.listListener;
            if (listListener != null) {
                List<ResourceItem> filteredItems = listListener.filterItems(list);
                // A null filter result keeps the unfiltered list.
                if (filteredItems != null) {
                    list = filteredItems;
                }
            }
            var favoriteTarget = list;
            var view = this.listView;
            var panelConfig = this.config;
            for (ResourceItem item : favoriteTarget) {
                if (view.viewModel != null) {
                    // With no effect id, the favorite flags are left as they were.
                    if (panelConfig.effectId == null || panelConfig.effectId.length() == 0) {
                        continue;
                    }

                    item.setFavorite(view.viewModel != null ? view.viewModel.containsEffectIds(panelConfig.effectId, Collections.singletonList(item.getResourceId())) : false);
                }
            }
            ArrayList<EffectItemState> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (ResourceItem resourceItem : list) {
                arrayList.add(new EffectItemState(resourceItem, 62));
            }
            ResourceListView relativeLayout = this.listView;
            relativeLayout.showList();
            relativeLayout.setupList(arrayList);
            ResourceListListener listListener2 = this.listView.listListener;
            if (listListener2 != null) {
                listListener2.onDataReady(true, this.last);
                return Unit.INSTANCE;
            }
        } else {
            // The list view, start time, flag, unfiltered list, config and last flag go to the
            // coroutine unchanged; no filtering happens on this path.
            job = CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new ResourceFetchCoroutine(this.listView, this.startTime, booleanValue, list, this.config, this.last, null), 3);
        }
        return job;
    }
}
