/*
 * Contract that converts package params into a full package result and builds the list's coin
 * header, error event and success event from list extras, banner params and the chosen diamond.
 */
package app.ui;

import webcast.api.profit.IapListResult;

public interface RechargeListProvider extends RechargeConverter<WalletPackageParams, WalletFullPackageResult> {
    CoinHeaderItem buildCoinHeader(int index, int count, RechargeBannerParams bannerParams, boolean selected);
    RechargeErrorEvent buildErrorEvent(Throwable error, IapListResult.ListResultExtra listResultExtra, RechargeBannerParams bannerParams);
    RechargeSuccessEvent2 buildSuccessEvent(IapListResult.ListResultExtra listResultExtra, WalletClientDiamond diamond);
}
