/*
 * Bridge handler that opens the recharge panel for a bridge request. It casts the request to
 * OpenRechargePanelParams and copies its fields into a RechargePanelInputParams, converting the
 * optional nested exchange figures. It then passes the result, with the activity taken from the
 * bridge context, to RechargeRouter.showRechargePanel.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.firstrecharge.RechargePanelExchangeParams;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class OpenRechargePanelMethod extends RechargePanelMethodBase {
    @Override
    public final void handle(final XBaseParamModel xReq, final CompletionBlock callback, final BridgeContext2 context2) {
        final OpenRechargePanelParams oReq = (OpenRechargePanelParams) xReq;
        final BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // Without a bridge context or an activity, the handler does nothing and no panel is shown.
        if (iBridgeSdkContext != null) {
            final Activity activity = iBridgeSdkContext.getActivity();
            if (activity != null) {
                final MonitorHolder3 monitorHolder3 = MonitorHolder3.INSTANCE;
                monitorHolder3.getRechargeService();
                RechargeExchangeParams exchangeParams;
                Number keepDot;
                Number maxCoins;
                Number basePackageId;
                Number basePackagePrice;
                Number realDot;
                Number way;
                Number localPriceRealDot;
                Number localKeepDot;
                Number localPrice;
                Number exchangeTypeForFirst;
                Number periodicPayout;
                // String and Boolean fields are passed through as given, and a null exchangeParams
                // stays null. Otherwise every Number in it is narrowed, and a null number is kept
                // as null. keepDot, way, localKeepDot, exchangeTypeForFirst and isPeriodicPayout
                // become Integer through intValue, and the other numeric fields become Long
                // through longValue. For example, a keepDot of 2.9 sent as a double becomes
                // Integer 2, while a maxCoins of 10000000000 stays intact as a Long.
                RechargePanelInputParams params2 = new RechargePanelInputParams(oReq.getEnterFromMerge(), oReq.getEnterMethod(), oReq.getChargeReason(), oReq.getGiftEnterFrom(), oReq.getNotificationType(), oReq.getRequestPage(), oReq.getProfilePosition(), oReq.getRecommendationPage(), ((exchangeParams = oReq.getExchangeParams()) == null) ? null
                        : new RechargePanelExchangeParams (
                                exchangeParams.getBalance(),
                                exchangeParams.getCurrencyCode(),
                                exchangeParams.getSymbol(),
                                ((keepDot = exchangeParams.getKeepDot()) == null) ? null : (java.lang.Integer.valueOf(keepDot.intValue())),
                                ((maxCoins = exchangeParams.getMaxCoins()) == null) ? null : (java.lang.Long.valueOf(maxCoins.longValue())),
                                ((basePackageId = exchangeParams.getBasePackageId()) == null) ? null : java.lang.Long.valueOf(basePackageId.longValue()),
                                ((basePackagePrice = exchangeParams.getBasePackagePrice()) == null) ? null : (java.lang.Long.valueOf(basePackagePrice.longValue())),
                                ((realDot = exchangeParams.getRealDot()) == null) ? null : (java.lang.Long.valueOf(realDot.longValue())),
                                ((way = exchangeParams.getWay()) == null) ? null : (java.lang.Integer.valueOf(way.intValue())),
                                ((localPriceRealDot = exchangeParams.getLocalPriceRealDot()) == null) ? null : (java.lang.Long.valueOf(localPriceRealDot.longValue())),
                                ((localKeepDot = exchangeParams.getLocalKeepDot()) == null) ? null : (java.lang.Integer.valueOf(localKeepDot.intValue())),
                                ((localPrice = exchangeParams.getLocalPrice()) == null) ? null : (java.lang.Long.valueOf(localPrice.longValue())),
                                ((exchangeTypeForFirst = exchangeParams.getExchangeTypeForFirst()) == null) ? null : (java.lang.Integer.valueOf(exchangeTypeForFirst.intValue())),
                                ((periodicPayout = exchangeParams.isPeriodicPayout()) == null) ? null : (java.lang.Integer.valueOf(periodicPayout.intValue()))
                        ), oReq.getCampaignInfo(), 0, false, 7168);
                RechargeRouter.showRechargePanel(activity, params2);
            }
        }
    }

}
