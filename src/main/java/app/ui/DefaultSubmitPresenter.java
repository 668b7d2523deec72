/*
 * The default-checkout presenter, which reacts to the order-submit page's load callbacks.
 * onLoading resolves the application dependency service, either through the plugin path or
 * straight from ServiceLocator2, and saves the layout list for the DEFAULT template. onDataUpdated
 * drops BonusItem entries unless a setting is positive, filters the rest by the DEFAULT template,
 * shows them in the list view and marks the module manager loaded. onLoadFailed puts a fresh
 * module manager, set up for normal checkout, into the view model.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DefaultSubmitPresenter extends BaseComponent2<OrderSubmitAssemViewModel> implements OrderSubmitUpdateCallback {
    @Override
    public final void onDataUpdated(List<? extends DiffItem> list, BillInfoData billInfoData, CommentRecyclerView rlvAssem) {
        OrderSubmitAssemViewModel vm2 = ((OrderSubmitAssemViewModel) getViewModel());
        // Both the view model and its manager are null-checked, so loadState becomes 1 only when
        // both exist.
        ModuleManager mm2 = vm2 == null ? null : vm2.moduleManager;
        if (mm2 != null) {
            mm2.loadState = 1;
        }
        SettingsManager.LIZLLL().getClass();
        // Any value above zero turns on the move-up path. The default of 0 keeps it off, so the
        // BonusItem rows are removed below.
        boolean moveGiftToUpOrder = SettingsManager.LJ("payment_module_move_up_value", 0) > 0;
        List<DiffItem> displayItems;
        if (moveGiftToUpOrder) {
            displayItems = OspPackedSkuFilter.filterSupportedSkus(EnterInfoCompanion.DEFAULT.getTemplate(), list);
            rlvAssem.getState().setData(displayItems, null);
        } else {
            // Keeps the list order and drops every BonusItem before the template filter. For
            // example, [A, Bonus, B] becomes [A, B].
            ArrayList<DiffItem> filtered = new ArrayList();
            for (DiffItem next : list) {
                if (!(next instanceof BonusItem)) {
                    filtered.add(next);
                }
            }
            displayItems = OspPackedSkuFilter.filterSupportedSkus(EnterInfoCompanion.DEFAULT.getTemplate(), filtered);
            rlvAssem.getState().setData(displayItems, null);
        }
        // hasLoaded is set only after the items have reached the list view.
        ModuleManager mm = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (mm != null) {
            mm.hasLoaded = true;
        }
    }

    @Override
    public final void onLoading() {
        PreHandlerLayoutCache.INSTANCE.getClass();

        IECommerceHostService service;
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.INSTANCE.init();
            long startTime = SystemClock.elapsedRealtime();
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            // The report records the start time, whether the plugin produced a service, and that
            // service's class name or null.
            boolean created = service != null;
            ServiceCreateMonitor.report(startTime, 1, IApplicationDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, created);
            // If the plugin path yields nothing, the service comes from the same registry lookup
            // that the other branch uses.
            if (service == null) {
                service = ServiceLocator2.registry.getService(IApplicationDependencyService.class);
            }
        } else {
            // init runs before the registry lookup in both branches.
            ServiceLocator2.INSTANCE.init();
            service = ServiceLocator2.registry.getService(IApplicationDependencyService.class);
        }

        // The resolved service is cast to IApplicationDependencyService to get the application
        // context for the layout cache.
        Context context = ((IApplicationDependencyService) service).getApplicationContext();
        PreHandlerLayoutCache.saveLayoutList(context, EnterInfoCompanion.DEFAULT);
    }

    @Override
    public final void onLoadFailed() {
        ((OrderSubmitAssemViewModel) getViewModel()).moduleManager = new ModuleManager();
        // The manager was assigned just above, so these null checks find the fresh instance.
        ModuleManager moduleManager = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager != null) {
            moduleManager.template = EnterInfoCompanion.DEFAULT.getTemplate();
            moduleManager.scene = "normal_checkout";
        }
        ModuleManager moduleManager2 = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager2 != null) {
            HashMap<String, Object> hashMap = ((OrderSubmitAssemViewModel) getViewModel()).params;
            Object obj = hashMap == null ? null : hashMap.get("previous_page");
            // previous_page is used only when it is a String. A missing map, a missing key or any
            // other type gives an empty string.
            moduleManager2.previousPage = (String) (obj instanceof String ? obj : "");
        }
    }
}
