/*
 * Connects the host assem's page state to a hybrid container's lifecycle. Kit creation and service
 * registration both put the assem's PageFinder into the hybrid context's ServiceRegistry. Render
 * start may report the mix-sort experiment, then fills the business view model's abParams. Every
 * hook reads host.assem, so the binding must hold its assem before any hook fires.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ab.ECSearchMixSortConfig;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.Map;

public final class AbParamsBinder implements MixSearchRenderListener {
    public final PageBinding host;

    public AbParamsBinder(PageBinding host) {
        this.host = host;
    }

    @Override
    public final void onFirstFrameRendered() {
    }

    /**
     * Registers only when the assem has a pageFinder and the kit's hybrid context has a
     * ServiceRegistry; otherwise nothing happens and no error is raised.
     */
    @Override
    public final void onPostKitCreated(KitView kitView) {
        PageFinder pageFinder = this.host.assem.pageFinder;
        if (pageFinder != null) {
            ServiceRegistry registry = kitView.getHybridContext().getDependency(ServiceRegistry.class);
            if (registry != null) {
                registry.register(PageFinder.class, pageFinder);
            }
        }
    }

    /**
     * Same registration as onPostKitCreated, but the registry is read straight from the given
     * context instead of from a kit view.
     */
    @Override
    public final void onRegisterServices(HybridContext context) {
        PageFinder pageFinder = this.host.assem.pageFinder;
        if (pageFinder != null) {
            ServiceRegistry registry = context.getDependency(ServiceRegistry.class);
            if (registry != null) {
                registry.register(PageFinder.class, pageFinder);
            }
        }
    }

    @Override
    public final void onRenderStart() {
        MixShopContainerVerticalAssem assem = this.host.assem;
        // The report runs before the abParams check below, so it fires on every render start while
        // the experiment is on, even when abParams are already set.
        if (MixSortExperiment.isEnabled()) {
            ECSearchMixSortConfig sortConfig = MixSortConfigs.defaultConfig;
            String configValue = MixSortConfigs.getConfigString(AppContext.current());
            // Appends the assem's hash code, then its sessionKey, so hash 1234 with key abc gives
            // the text 1234abc.
            String pageKey = StringBuilderPool.release(StringBuilderPool.acquire().append(assem.hashCode()).append(assem.sessionKey));
            SearchResultParam param = assem.getSearchResultParam();
            SearchEnterParam enterParam;
            Integer enterType;
            // enterType stays null when there is no result param or no enter param, and the report
            // is still sent with it.
            if (param != null && (enterParam = param.getSearchEnterParam()) != null) {
                enterType = SearchEnterParamUtils.getEnterType(enterParam);
            } else {
                enterType = null;
            }
            MixSortReporter.report(enterType, configValue, pageKey);
        }
        // AB params that are already filled are kept as they are
        Object abParams = assem.getBizVM().abParams;
        if (abParams instanceof Map && !((Map<?, ?>) abParams).isEmpty()) {
            return;
        }
        // With no commonABParams configured, abParams keep whatever they held, which may be null,
        // an empty map or a non-map value.
        String commonABParams = MixSortConfigs.getConfig().commonABParams;
        if (commonABParams != null) {
            MixShopSearchBizVM bizVM = assem.getBizVM();
            LazyRef<HybridService> serviceRef = HybridService.LAZY_INSTANCE;
            AbParamsProvider provider = HybridRuntime.get().abParamsProvider;
            // A missing provider leaves abParams null, so the next render start passes the check
            // above and tries again.
            bizVM.abParams = provider != null ? provider.getABParamsValue(commonABParams) : null;
        }
    }
}
