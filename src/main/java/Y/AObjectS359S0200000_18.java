/*
 * Serves as a three-argument click-style callback with two bodies chosen by dispatchIndex. Each
 * body reads a View and a String from its first two arguments and ignores the third. Body 0
 * handles a pickup-address cell: it logs a tracking event and, when given a code, reports the
 * address entry and opens the pickup address page. Body 1 handles a coupon promotion row: it
 * reports a tracking payload built from the coupon's layout JSON and then hands the URL to the
 * row's link handler.
 */
package Y;

import app.ui.AddressContext;
import app.ui.ThreeArgCallback;
import app.ui.PdpTracker2;
import app.ui.CouponItem;
import app.ui.EventTracker25;
import app.ui.JsonMapUtils6;
import app.ui.DelegatedProperty;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.USOspPudoAddressCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals.PdpCouponPromotionVH;

import java.util.HashMap;

import kotlin.Unit;

public class AObjectS359S0200000_18 implements ThreeArgCallback {
    public final int dispatchIndex;
    public Object firstCapture;
    public Object secondCapture;

    public AObjectS359S0200000_18(Object firstCapture, Object secondCapture, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    public static final Object invoke$0(AObjectS359S0200000_18 lambda, Object viewArg, Object codeArg, Object extraArg) {
        String pudoCode = (String) codeArg;
        USOspPudoAddressCell cell = (USOspPudoAddressCell) lambda.firstCapture;
        String tag = cell.switchTrackTag;
        if (tag != null) {
            // The event is sent only when the cell has a tracking tag; every other field is left
            // null.
            EventTracker25.trackEvent(EventTracker25.INSTANCE, tag, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, -2, 131071);
        }
        if (pudoCode != null) {
            // The action is "add" when the cell has no pickup address and "edit" otherwise. The
            // selected flag is sent only for "edit"; for "add" it is null.
            cell.getPudoCell().reportAddressEntry(((AddressContext) lambda.secondCapture).MaskCallbacks, cell.getOrderViewModel(),
                    cell.getPudoCell().getNoPudoAddress() ? "add" : "edit",
                    !cell.getPudoCell().getNoPudoAddress() ? Boolean.valueOf(cell.getPudoCell().pudoSelected) : null);
            AssemVMLazy addressViewModel = cell.addressViewModel;
            DelegatedProperty<Object>[] properties = USOspPudoAddressCell.delegatedProperties;
            // Reading the lazy value makes the address view model exist before the page opens; the
            // returned instance is not kept here.
            addressViewModel.getValue();
            OspAddressViewModel.openPudoAddressPage(
                    cell.itemView.getContext(),
                    pudoCode,
                    cell.getOrderViewModel()
            );
        }
        // A null code skips reporting and navigation, but the tracking event above may still have
        // been sent.
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS359S0200000_18 lambda, Object viewArg, Object urlArg, Object extraArg) {
        View view = (View) viewArg;
        String url = (String) urlArg;
        // A null URL makes the whole body a no-op, with neither tracking nor navigation.
        if (url != null) {
            HashMap<String, Object> extra = JsonMapUtils6.parseMap(((CouponItem) lambda.firstCapture).beginningLayout);
            // If the layout does not parse into a map, the two click fields are not added and the
            // report below carries a null payload.
            if (extra != null) {
                extra.put("click_area", "enter_task_center");
                extra.put("show_type", "module");
            }
            PdpTracker2 tracker = ((PdpCouponPromotionVH) lambda.secondCapture).getViewModel77().enableAutoFocus;
            // Reporting is skipped when the view model has no tracker, but the link is still
            // handled below.
            if (tracker != null) {
                tracker.report(1, extra != null ? JsonMapUtils6.toJson(extra) : null);
            }
            ((PdpCouponPromotionVH) lambda.secondCapture).getViewModel77().linkHandler.handle(view, false, url);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this, first, second, third);
            case 1:
                return invoke$1(this, first, second, third);
        }
        return null;
    }
}
