/*
 * Runs when the bonus info is shown in the US half-page bonus cell. It asks the cell's view model
 * to render the US bonus popup tip, keyed by the tip's frequency-control key. It then binds a show
 * event on the event view with an OspLambda built from the cell and the bonus info.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class HalfPageBonusShower implements ShowListener5 {
    public final USHalfPageBonusCell cell;
    public final BonusInfo bonusInfo;
    public final CheckableView eventView;


    public HalfPageBonusShower(USHalfPageBonusCell cell, BonusInfo bonusInfo,
                               CheckableView eventView) {
        this.cell = cell;
        this.bonusInfo = bonusInfo;
        this.eventView = eventView;
    }

    @Override
    public void onShow() {
        OrderSubmitAssemViewModel viewModel = cell.getViewModel36();

        // popupTip must be non-null. A missing key is sent as an empty string.
        String freqKey = bonusInfo.popupTip.freqControlKey;
        if (freqKey == null) {
            freqKey = "";
        }

        RenderRequest renderRequest = new RenderRequest(
            PopupRenderType.RENDER_USBONUS_POPUP_TIP,
            freqKey, null);

        LifecycleUtils2.launchInAssemViewModel(viewModel, EmptyCoroutineContext3.INSTANCE, renderRequest);

        ShowMarker marker = new ShowMarker();
        OspLambda callback = new OspLambda(cell, bonusInfo, 65);

        ViewEventBinder3.bindEvent(eventView, marker, callback);
    }
}
