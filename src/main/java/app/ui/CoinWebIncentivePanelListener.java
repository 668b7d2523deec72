/*
 * Share panel listener bound to a CoinWebIncentiveSharePanelLogicProtocol that acts on only two of
 * its callbacks. On a page action it checks whether ShareServiceHolder reports the activity in
 * protocol.LLILL as enabled. If it is, it calls LJIILLIIL on the ISpecActService from
 * ServiceManager and sends a simple event built from three protocol fields. Attaching the panel
 * notifies IncentiveShareHook and returns Unit; every other callback does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.protocol.panel.CoinWebIncentiveSharePanelLogicProtocol;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

import java.util.List;

import kotlin.Unit;

public final class CoinWebIncentivePanelListener implements SharePanelListener {

    public final CoinWebIncentiveSharePanelLogicProtocol protocol;

    public CoinWebIncentivePanelListener(CoinWebIncentiveSharePanelLogicProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public void onPageAction(View rootView, ProductListState2 action, SharePanelInfo2 data) {
        // The gate is checked on every action, so both the service call and the event are skipped
        // while the activity is disabled.
        if (ShareServiceHolder.INSTANCE.isActivityEnabled(protocol.LLILL)) {
            ((ISpecActService) ServiceManager.get().getService(ISpecActService.class)).LJIILLIIL();
            ShareActions2.sendSimpleEvent(
                    protocol.LLILLL,
                    protocol.LLILLIZIL,
                    protocol.LLILLJJLI);
        }
    }

    @Override
    public Object onPanelAttached(
            Context activity,
            BaseSharePackage sharePackage,
            PanelItem data,
            CoroutineContinuation continuation) {
        IncentiveShareHook.notifyPanelAttached();
        // The continuation argument is not used; Unit.INSTANCE is returned straight away as the
        // result.
        return Unit.INSTANCE;
    }

    @Override
    public void onPanelShown(Context context, BaseSharePackage sharePackage) {

    }

    @Override
    public void onItemSelected(Context context, BaseSharePackage sharePackage, SharePanelItem data) {
    }

    @Override
    public void onShareSelected(PanelItem iShareService, boolean quickShareItem, BaseSharePackage sharePackage, Context context) {
    }

    @Override
    public void onChannelsChanged(Context context, BaseSharePackage sharePackage, List channels) {
    }

    @Override
    public void onPanelDismiss(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public void onShareDismiss(Context context, BaseSharePackage sharePackage) {
    }

}
