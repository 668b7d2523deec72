/*
 * Runs when the bonus info becomes visible. It asks the order submit view model to render the US
 * bonus popup tip, keyed by the tip's frequency-control key. It then records a show event on the
 * event view through an OspLambda built from the cell and the bonus info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class BonusInfoShower implements ShowListener5 {
    public final BonusInfoCell cell;
    public final BonusInfo bonusInfo;
    public final CheckableView eventView;


    public BonusInfoShower(BonusInfoCell cell, BonusInfo bonusInfo,
                           CheckableView eventView) {
        this.cell = cell;
        this.bonusInfo = bonusInfo;
        this.eventView = eventView;
    }

    @Override
    public void onShow() {
        OrderSubmitAssemViewModel viewModel = cell.getViewModel34();

        // popupTip must be non-null. A null key becomes an empty string before the request is
        // built.
        String freqKey = bonusInfo.popupTip.freqControlKey;
        if (freqKey == null) {
            freqKey = "";
        }

        RenderRequest renderRequest = new RenderRequest(
            PopupRenderType.RENDER_USBONUS_POPUP_TIP,
            freqKey, null);

        LifecycleUtils2.launchInAssemViewModel(viewModel, EmptyCoroutineContext3.INSTANCE, renderRequest);

        ShowMarker marker = new ShowMarker();
        OspLambda callback = new OspLambda(cell, bonusInfo, 92);

        ViewEventBinder3.bindEvent(eventView, marker, callback);
    }
}
