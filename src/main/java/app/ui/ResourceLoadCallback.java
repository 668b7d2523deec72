/*
 * Handles the end of a resource list load in a transition panel. It reports the success flag to an
 * optional callback. When the load succeeded and the fragment's view still exists, it posts a
 * fragment action through the list view and attaches an EffectIdCollector to the list's
 * RecyclerView. getItems supplies no initial items, and convertItems passes items through
 * unchanged.
 */
package app.ui;

import Y.ARunnableS93S0100000_8;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceLoadCallback implements ResourceListListener {
    public final Function1<Boolean, Unit> onResult;
    public final TransitionPanelFragment panelFragment;
    public final ResourceListView resourceListView;
    public final List<String> effectIds;

    public ResourceLoadCallback(Function1<? super Boolean, Unit> function1,
                                TransitionPanelFragment panelFragment,
                                ResourceListView resourceListView, List<String> effectIds) {
        this.onResult = (Function1<Boolean, Unit>) function1;
        this.panelFragment = panelFragment;
        this.resourceListView = resourceListView;
        this.effectIds = effectIds;
    }

    @Override
    public final List<ResourceItem> getItems() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final List<ResourceItem> convertItems(List<? extends ResourceItem> list) {
        return (List<ResourceItem>) list;
    }

    @Override
    public final void onLoadFinished(boolean z, boolean z2) {
        Function1<Boolean, Unit> onResult = this.onResult;
        if (onResult != null) {
            // The result callback runs first, even when the fragment's view is already destroyed.
            onResult.invoke(z);
        }
        // After the view is destroyed, nothing here touches the list view.
        if (!panelFragment.mViewDestroyed) {
            if (z) {
                HandlerHook.viewPost(resourceListView, new ARunnableS93S0100000_8(panelFragment, 64));
                TransitionPanelFragment panelFragment = this.panelFragment;
                ResourceListView resourceListView = this.resourceListView;
                List<String> effectIds = this.effectIds;
                // With no RecyclerView yet, ids are not collected for this load.
                RecyclerView recyclerView = resourceListView.getRecyclerView();
                if (recyclerView != null) {
                    // Each successful load adds another listener, and this method never removes
                    // one.
                    recyclerView.addOnChildAttachStateChangeListener(
                            new EffectIdCollector(resourceListView, recyclerView, panelFragment, effectIds));
                }
            }
        }
    }
}
