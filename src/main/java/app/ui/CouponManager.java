/*
 * Adds entrance views from registered section providers into a weakly held container, and removes
 * them again. addEntrances reads the current bricks from sectionsProvider and asks each provider
 * whether its section should show. When a provider creates a view, that view goes into both the
 * container and the entranceViews map. removeEntrances detaches those views and resets the shared
 * state. containerRef must hold a live container before addEntrances does anything.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CouponManager {
    public final Map<String, View> entranceViews;
    /**
     * When null, shouldShowSection receives a null brick list.
     */
    public Function0<? extends List<? extends BrickItem>> sectionsProvider;
    public final List<PdpSectionProvider> sections;
    /**
     * Starts empty and does not keep the container alive; once the container is collected,
     * addEntrances returns without doing any work.
     */
    public WeakReference<ViewGroup> containerRef = new WeakReference<>(null);
    public final PdpViewModel viewModel;

    public void addEntrances() {
        View created;
        ViewGroup viewGroup = this.containerRef.get();
        if (viewGroup == null) {
            return;
        }
        Function0<? extends List<? extends BrickItem>> function0 = this.sectionsProvider;
        List<? extends BrickItem> invoke = function0 == null ? null : function0.invoke();
        for (PdpSectionProvider pdpSectionProvider : this.sections) {
            pdpSectionProvider.getId();
            // Every view is stored under the one key "ai_assistant_entrance". Once the first view
            // is added, later providers are skipped, so at most one entrance exists until
            // removeEntrances clears the map. A null view adds nothing.
            if (pdpSectionProvider.shouldShowSection(invoke, this.viewModel.isFullScreen) && !this.entranceViews.containsKey("ai_assistant_entrance") && (created = pdpSectionProvider.createEntranceView(viewGroup.getContext(), this.viewModel)) != null) {
                this.entranceViews.put("ai_assistant_entrance", created);
                viewGroup.addView(created);
            }
        }
    }

    public CouponManager(PdpViewModel pdpViewModel) {
        this.viewModel = pdpViewModel;
        ArrayList arrayList = new ArrayList();
        this.sections = arrayList;
        this.entranceViews = new LinkedHashMap();
        // The single provider registered at construction.
        arrayList.add(new AiAssistantEntranceBrick());
    }

    /**
     * Views are detached only when a layout is passed. The map, the container reference and the
     * brick supplier are cleared in every case, so addEntrances stays idle until a new container
     * is set.
     */
    public void removeEntrances(FrameLayout frameLayout) {
        Iterator<View> it = this.entranceViews.values().iterator();
        while (it.hasNext()) {
            View next = it.next();
            if (frameLayout != null) {
                ViewUtils.removeFromParent(next, frameLayout);
            }
        }
        this.entranceViews.clear();
        this.containerRef.clear();
        this.sectionsProvider = null;
    }
}
