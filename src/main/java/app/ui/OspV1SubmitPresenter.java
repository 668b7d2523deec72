/*
 * The base presenter for the US OSP v1 checkout. The one-step and split-express variants extend it
 * and override only onLoadFailed. onLoading resolves the application dependency service and caches
 * the layout list for the US_OSP_V1 template. onDataUpdated shows the template-filtered items,
 * then takes the order summary and discount from the full list and pushes them into the view model
 * state, together with the bill's checkout flag and total sku quantity. onLoadFailed installs a
 * fresh module manager for normal checkout.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OspV1SubmitPresenter extends BaseComponent2<OrderSubmitAssemViewModel> implements OrderSubmitUpdateCallback {
    @Override
    public final void onDataUpdated(List<? extends DiffItem> list, BillInfoData billInfoData, CommentRecyclerView rlvAssem) {
        // Read first, then passed to the new view state as its checkout-available flag.
        boolean canCheckOrder = billInfoData.isCheckoutAvailable();
        List<DiffItem> filteredItems = OspPackedSkuFilter.filterSupportedSkus(EnterInfoCompanion.US_OSP_V1.getTemplate(), list);
        rlvAssem.getState().setData(filteredItems, null);
        // These holders let either branch below fill the summary and discount slots. Each slot
        // stays null if nothing matches.
        ElementRef<Object> orderSummaryRef = new ElementRef<>();
        ElementRef<Object> discountItemRef = new ElementRef<>();
        ArrayList<Object> objectTmp = new ArrayList();
        // Scans the unfiltered list rather than filteredItems, so an item the template drops can
        // still supply the summary.
        for (Object next : list) {
            if (next instanceof OrderSummaryContext) {
                objectTmp.add(next);
            }
        }
        // The first OrderSummaryContext supplies both the summary and the discount object.
        OrderSummaryContext orderSummaryContext = (OrderSummaryContext) ListUtils10.firstOrNull(objectTmp);
        if (orderSummaryContext != null) {
            orderSummaryRef.element = orderSummaryContext.orderSummary;
            discountItemRef.element = orderSummaryContext.discountsVO;
        } else {
            // Without a context, the summary and the discount come separately from the first
            // OrderSummaryData2 and the first DiscountItem. For example, [DiscountItem d,
            // OrderSummaryData2 s] gives summary s and discount d.
            ArrayList<Object> arrayTmp2 = new ArrayList();
            for (Object next : list) {
                if (next instanceof OrderSummaryData2) {
                    arrayTmp2.add(next);
                }
            }
            orderSummaryRef.element = ListUtils10.firstOrNull(arrayTmp2);
            ArrayList<Object> arrayTmp22 = new ArrayList();
            for (Object next : list) {
                if (next instanceof DiscountItem) {
                    arrayTmp22.add(next);
                }
            }
            discountItemRef.element = (DiscountItem) ListUtils10.firstOrNull(arrayTmp22);
        }
        ModuleManager moduleManager = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager != null) {
            // Reports the end of the module data preload before the load state changes.
            ModuleManager.reportEvent(moduleManager, "t_preload_module_data_end", null, false, 6);
        }
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) getViewModel();
        OrderSummaryData2 itemData = (OrderSummaryData2) orderSummaryRef.element;
        DiscountItem discountItem = (DiscountItem) discountItemRef.element;
        // A missing bill summary gives a null sku quantity instead of an error.
        Summary summary = billInfoData.summary;
        ModuleManager moduleManager2 = viewModel.moduleManager;
        if (moduleManager2 != null) {
            // loadState is set to 1 before the new state is pushed to the view model.
            moduleManager2.loadState = 1;
        }
        viewModel.setState(new ProductParamsMapper(discountItem, itemData, summary == null ? null : summary.skuTotalQuantity, canCheckOrder, 1));
    }

    @Override
    public final void onLoading() {
        // Fixed to US_OSP_V1. onLoading is final, so the one-step and split-express subclasses use
        // it unchanged.
        EnterInfoCompanion enterInfo = EnterInfoCompanion.US_OSP_V1;
        PreHandlerLayoutCache.INSTANCE.getClass();

        IECommerceHostService service;
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator2.INSTANCE.init();
            long startTime = SystemClock.elapsedRealtime();
            // Plugin creation is timed from startTime and reported with its outcome. A null result
            // falls back to the registry lookup.
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean created = service != null;
            ServiceCreateMonitor.report(startTime, 1, IApplicationDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, created);
            if (service == null) {
                service = ServiceLocator2.registry.getService(IApplicationDependencyService.class);
            }
        } else {
            ServiceLocator2.INSTANCE.init();
            service = ServiceLocator2.registry.getService(IApplicationDependencyService.class);
        }

        // The resolved service is cast to IApplicationDependencyService to get the context for the
        // layout cache.
        Context context = ((IApplicationDependencyService) service).getApplicationContext();
        PreHandlerLayoutCache.saveLayoutList(context, enterInfo);
    }

    @Override
    public void onLoadFailed() {
        ((OrderSubmitAssemViewModel) getViewModel()).moduleManager = new ModuleManager();
        // The manager was assigned just above, so these checks find the fresh instance. The
        // subclasses replace the scene normal_checkout with their own.
        ModuleManager moduleManager = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager != null) {
            moduleManager.template = EnterInfoCompanion.US_OSP_V1.getTemplate();
            moduleManager.scene = "normal_checkout";
        }
        ModuleManager moduleManager2 = ((OrderSubmitAssemViewModel) getViewModel()).moduleManager;
        if (moduleManager2 != null) {
            HashMap<String, Object> hashMap = ((OrderSubmitAssemViewModel) getViewModel()).params;
            Object obj = hashMap == null ? null : hashMap.get("previous_page");
            // A previous_page value that is absent or not a String becomes an empty string.
            moduleManager2.previousPage = (String) (obj instanceof String ? obj : "");
        }
    }
}
