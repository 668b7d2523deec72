/*
 * Fills the multi-SKU onboarding list when the supported-services result arrives. On a success
 * event the page is shown. If the list is not empty, the view model's item list is rebuilt as a
 * default option followed by one flag option per known service type, then handed to the adapter
 * and redrawn. After that the bottom ability's onFunctionClick runs. Any other event hides the
 * page and dismisses the bottom bar.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.ability.IPcsOnboardingBottomFunctionAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.assem.PcsOnboardingMultiSKUAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import webcast.api.sub.SupportedServiceInfo;

public final class MultiSkuSelectionHandler extends LambdaBase implements SuspendFunction3 {

    public final PcsOnboardingMultiSKUAssem assem;
    public MultiSkuSelectionHandler(PcsOnboardingMultiSKUAssem assem) {
        super(3);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object p1, Object event, Object p3) {
        // The third argument is the list of supported services. isEmpty is called on it during
        // success, so it must not be null then.
        List supportedServices = (List) p3;
        IPcsOnboardingBottomFunctionAbility value;
        if (event instanceof SuccessEvent) {
            ViewUtils.setVisible(this.assem.getBinding().getRoot());
            // An empty list keeps the previous items, but the page is still shown and
            // onFunctionClick still runs.
            if (!supportedServices.isEmpty()) {
                PcsOnboardingVM viewModel = this.assem.getViewModel();
                ArrayList arrayList = new ArrayList<>();
                // The default option always comes first, so a rebuilt list holds at least one
                // item.
                arrayList.add(new DefaultOption());
                // One option per supported service type; unknown types are skipped
                for (SupportedServiceInfo info : (List<SupportedServiceInfo>) supportedServices) {
                    // Each flag option takes the service's defaultEnabled value. For example,
                    // types 1, 3 and 6 produce default, FlagOptionC and FlagOptionA, and type 3 is
                    // dropped.
                    switch (info.type) {
                        case 1:
                            arrayList.add(new FlagOptionC(info.defaultEnabled));
                            break;
                        case 2:
                            arrayList.add(new FlagOptionD(info.defaultEnabled));
                            break;
                        case 5:
                            arrayList.add(new FlagOptionB(info.defaultEnabled));
                            break;
                        case 6:
                            arrayList.add(new FlagOptionA(info.defaultEnabled));
                            break;
                        default:
                            break;
                    }
                }
                // The view model owns the new list, and the adapter receives the same reference
                // read back from the view model.
                viewModel.itemList = arrayList;
                PcsOnboardingMultiSKUAssem multiSkuAssem = this.assem;
                MultiSkuListAdapter multiSkuListAdapter = multiSkuAssem.adapter;
                // The adapter may not exist yet, so it is checked for null before the list is
                // handed over.
                if (multiSkuListAdapter != null) {
                    multiSkuListAdapter.items = multiSkuAssem.getViewModel().itemList;
                }
                RecyclerAdapter recyclerAdapter = this.assem.adapter;
                if (recyclerAdapter != null) {
                    // Redraws every row, since the whole list was replaced.
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
            value = (IPcsOnboardingBottomFunctionAbility) this.assem.abilityLazy.getValue();
            if (value != null) {
                value.onFunctionClick();
            }
        } else {
            // Every non-success event, including a failure, takes this path.
            ViewUtils.setInvisible(this.assem.getBinding().getRoot());
            value = (IPcsOnboardingBottomFunctionAbility) this.assem.abilityLazy.getValue();
            if (value != null) {
                value.dismissBottomBar();
            }
        }
        return Unit.INSTANCE;
    }
}
