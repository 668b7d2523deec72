/*
 * Handles a tap on the product price. It first logs a module click event carrying the page
 * tracker's params. Then, if the view's context resolves to a HostActivity, it starts navigation
 * through ChoiceNavigator with the page's entrance, tracking and SKU details.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.Map;

public final class PriceClickListener implements ProductInfoPresenter {
    public final SeaPdpInfoViewHolder holder;
    public final ViewGroup container;

    public PriceClickListener(SeaPdpInfoViewHolder seaPdpInfoViewHolder, ViewGroup viewGroup) {
        this.holder = seaPdpInfoViewHolder;
        this.container = viewGroup;
    }

    @Override
    public final void onPriceClick(String str) {
        PdpTracker pdpTracker = this.holder.getViewModel().eventTracker;
        // With no tracker on the view model the click event is skipped, but navigation still runs.
        if (pdpTracker != null) {
            ModuleClickEvent2 moduleClickEvent = new ModuleClickEvent2();
            moduleClickEvent.addParams(pdpTracker.params);
            // These two fixed fields are applied after the tracker params, so they overwrite any
            // same-named keys copied just before.
            moduleClickEvent.params.put("module_zone", "not_in_banner");
            moduleClickEvent.params.put("has_flex_discount_label", "0");
            moduleClickEvent.send();
        }
        Activity findActivity = TuxDialogHelper.findActivity(this.container.getContext());
        if (findActivity != null) {
            SeaPdpInfoViewHolder seaPdpInfoViewHolder = this.holder;
            // Navigation only happens for a HostActivity; any other activity, or none, ends the
            // handler after logging.
            if (findActivity instanceof HostActivity) {
                ChoiceNavigator choiceNavigator = DispatchConfig.createdSource;
                EntranceResolver entranceResolver = seaPdpInfoViewHolder.getViewModel().entranceResolver;
                // A null price argument becomes an empty string, so resolveEntrance always
                // receives a value.
                if (str == null) {
                    str = "";
                }
                String resolveEntrance = entranceResolver.resolveEntrance(str);
                IPdpStarter.PdpEnterParam pdpEnterParam = seaPdpInfoViewHolder.getViewModel().enterParam;
                String str2 = null;
                Map<String, Object> trackParams;
                // entrance_info is taken from the enter param's track params only when it is a
                // String; a missing enter param, a missing map or a non-string value yields null.
                Object obj = (pdpEnterParam == null || (trackParams = pdpEnterParam.getTrackParams()) == null) ? null : trackParams.get("entrance_info");
                String str3 = obj instanceof String ? (String) obj : null;
                IPdpStarter.PdpEnterParam pdpEnterParam2 = seaPdpInfoViewHolder.getViewModel().enterParam;
                Map<String, Object> enterTrackParams = pdpEnterParam2 != null ? pdpEnterParam2.getTrackParams() : null;
                String valueOf = String.valueOf(PdpEnterParamHelper.resolveSource(seaPdpInfoViewHolder.getViewModel().enterParam));
                Boolean bool = seaPdpInfoViewHolder.getViewModel().isFullScreen;
                IPdpStarter.PdpEnterParam pdpEnterParam3 = seaPdpInfoViewHolder.getViewModel().enterParam;
                // Source info comes from the enter param when one exists and is null otherwise; it
                // is passed with the literal "price", the full-screen flag and the current SKU id.
                ChoiceNavigator.navigate$default(choiceNavigator, findActivity, resolveEntrance, str3, enterTrackParams, null, "price", valueOf, bool, pdpEnterParam3 != null ? pdpEnterParam3.getSourceInfo() : str2, seaPdpInfoViewHolder.getViewModel().getSkuId(), null, false, null, null, 30752);
            }
        }
    }
}
