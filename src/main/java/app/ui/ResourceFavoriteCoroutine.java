/*
 * Suspend block that finishes a resource list fetch using its captured items. It marks favorites,
 * wraps each item in an EffectItemState, shows and fills the list view, then tells the list
 * listener that the data is ready. create copies the four captured values into a new instance, and
 * invoke runs that instance's invokeSuspend at once, so the block has no suspension points.
 * TraceLogger begin and end calls bracket the whole body.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.ugc.android.editor.components.base.resourceview.ResourceListView$fetchResourceList$1$onSuccess$1$2$1", f = "ResourceListView.kt", l = {}, m = "invokeSuspend")
public final class ResourceFavoriteCoroutine extends SuspendLambda implements Function2 {
    public ResourceFavoriteCoroutine(List<? extends ResourceItem> list, ResourceListView resourceListView, ResourcePanelConfig resourcePanelConfig, boolean last, Continuation<? super ResourceFavoriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.items = (List<ResourceItem>) list;
        this.listView = resourceListView;
        this.config = resourcePanelConfig;
        this.last = last;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResourceFavoriteCoroutine(this.items, this.listView, this.config, this.last, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ResourceListView@eb87.fetchResourceList$1$onSuccess$1$2$1");
        ResourceListListener resourceListListener;
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        var it = this.items.iterator();
        while (it.hasNext()){
            var item = (ResourceItem)it.next();
            if (this.listView.viewModel != null) {
                // Favorite flags are recomputed only when a view model exists and the config has a
                // non-empty effect id; otherwise each item keeps its current flag. Each item is
                // tested on its own, as a one-element id list.
                if (this.config.effectId != null && this.config.effectId.length() != 0) {
                    item.setFavorite(this.listView.viewModel != null ? this.listView.viewModel.containsEffectIds(this.config.effectId, Collections.singletonList(item.getResourceId())) : false);
                }
            }
        }
        var resourceList = this.items;
        // The initial capacity comes from CollectionUtils2, with 10 as the default; it only sizes
        // the list.
        var arrayList = new ArrayList<EffectItemState>(CollectionUtils2.collectionSizeOrDefault(resourceList, 10));
        for (var item : resourceList) {
            arrayList.add(new EffectItemState(item, 62));
        }
        this.listView.showList();
        this.listView.setupList(arrayList);
        // The listener is notified only after setupList, so it sees the list already filled; it
        // gets success plus the captured last flag.
        resourceListListener = this.listView.listListener;
        if (resourceListListener != null) {
            resourceListListener.onDataReady(true, this.last);
        }
        Unit unit= Unit.INSTANCE;
        TraceLogger.end("ResourceListView@eb87.fetchResourceList$1$onSuccess$1$2$1");
        return unit;
    }

    public final List<ResourceItem> items;
    public final ResourcePanelConfig config;
    public final ResourceListView listView;
    public final boolean last;
}
