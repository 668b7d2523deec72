/*
 * Follows the same flow as BonusInfoShower, but for the US platform discounts cell. On show it
 * launches a render request for the US bonus popup tip on the view model. It then binds a show
 * event whose OspSubmitLambda also carries the given params map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.discount.USPlatformDiscountsCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;

public final class BonusPopupShower implements ShowListener5 {
    public final USPlatformDiscountsCell cell;
    public final BonusInfo bonusInfo;
    public final CheckableView eventView;
    public final HashMap<String, Object> params;

    /**
     * The event view comes first in this argument list, ahead of the cell, unlike the order of the
     * fields.
     */
    public BonusPopupShower(CheckableView eventView, USPlatformDiscountsCell cell,
                            BonusInfo bonusInfo, HashMap<String, Object> params) {
        this.cell = cell;
        this.bonusInfo = bonusInfo;
        this.eventView = eventView;
        this.params = params;
    }

    @Override
    public void onShow() {
        OrderSubmitAssemViewModel viewModel = cell.getViewModel37();

        // popupTip must be non-null. A null key is replaced with an empty string.
        String freqKey = bonusInfo.popupTip.freqControlKey;
        if (freqKey == null) {
            freqKey = "";
        }

        RenderRequest renderRequest = new RenderRequest(PopupRenderType.RENDER_USBONUS_POPUP_TIP, freqKey, null);

        LifecycleUtils2.launchInAssemViewModel(viewModel, EmptyCoroutineContext3.INSTANCE, renderRequest);

        ShowMarker marker = new ShowMarker();
        OspSubmitLambda callback = new OspSubmitLambda(cell, params, bonusInfo, 15);

        ViewEventBinder3.bindEvent(eventView, marker, callback);
    }
}
