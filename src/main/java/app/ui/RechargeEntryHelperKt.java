/*
 * Derives recharge entrance context for the UI. One method picks an entrance-type label from
 * incentive-task or first-recharge state. The other builds recharge panel input params and, when
 * the wallet shows coins, attaches exchange params taken from the main balance or, failing that,
 * from the exchange balance. Both read wallet and task state through service holders, so their
 * results follow whatever those services hold at call time.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletCenter;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.BasePackage;
import com.bytedance.android.live.wallet.model.CurrencyInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelExchangeParams;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;

public final class RechargeEntryHelperKt {
    /**
     * Returns one of three labels. With incentive tasks enabled, task 102 or 103 done gives
     * first_recharge; otherwise task 105 done gives churned_user_recharge; otherwise the result is
     * second_recharge_icon. With incentive tasks disabled, the result is second_recharge_icon only
     * when first recharge is enabled and isCashFirstCharge is false; every other case gives
     * first_recharge.
     */
    public static final String getRechargeEntranceType() {
        String str = "second_recharge_icon";
        if (IncentiveTaskUtils2.isEnabled()) {
            IncentiveTaskManager incentiveTaskManager = RevenueServiceHolder.INSTANCE.getIncentiveTaskManager();
            // Tasks 102 and 103 take precedence over task 105; for example, if tasks 103 and 105
            // are both done, the result is first_recharge.
            if (!incentiveTaskManager.isTaskDone(102) && !incentiveTaskManager.isTaskDone(103)) {
                if (incentiveTaskManager.isTaskDone(105)) {
                    return "churned_user_recharge";
                }
            } else {
                return "first_recharge";
            }
        } else {
            if (((FirstRechargeManager) ServiceLocator29.getService()).isFirstRechargeEnabled()) {
                ServiceLocator29.getService();
                if (!FirstRechargeManager.isCashFirstCharge()) {
                    // str still holds second_recharge_icon at this point.
                    return str;
                }
            }
            // Reached when first recharge is disabled or the cash first-charge check holds; for
            // example, disabled gives first_recharge.
            str = "first_recharge";
        }
        return str;
    }

    public static final RechargePanelInputParams buildRechargePanelParams(int needPayAmount, String enterFrom, String giftEnterFrom, String notificationType, boolean isFromQuickGift) {
        RechargePanelExchangeParams rechargePanelExchangeParams = null;
        // Base params without exchange data; each early return below hands these back unchanged.
        RechargePanelInputParams inputParams = new RechargePanelInputParams(null, null, enterFrom, giftEnterFrom, notificationType, "live_detail", null, null, null, null, needPayAmount, isFromQuickGift, 5059);
        IWalletCenter walletCenter = ServiceHolder17.getInstance().walletCenter();
        if (walletCenter == null) {
            return inputParams;
        }
        WalletStruct walletStruct = walletCenter.getWalletStruct();
        if (walletStruct == null) {
            return inputParams;
        }
        BalanceStructExtra balanceStructExtra = walletStruct.balanceExtra;
        if (balanceStructExtra == null) {
            return inputParams;
        }
        // symbol defaults to empty and is shared by both branches; only a non-null currency symbol
        // replaces it.
        String symbol = "";
        // The main balance wins when it has coins; the exchange balance is consulted only when
        // main coins are zero or negative.
        if (balanceStructExtra.getCoins() > 0) {
            String currencyText = walletCenter.getCurrencyText(-2, true);
            // Periodic payout is encoded as 1 or 0.
            int periodicPayout = walletStruct.isPeriodicPayout ? 1 : 0;
            CurrencyInfo currencyInfo = balanceStructExtra.getCurrencyInfo();
            String currencyCode;
            // Missing currency info or a missing code gives an empty code.
            if (currencyInfo == null || (currencyCode = currencyInfo.getCode()) == null) {
                currencyCode = "";
            }
            CurrencyInfo currencyInfo2 = balanceStructExtra.getCurrencyInfo();
            if (currencyInfo2 != null) {
                String currencySymbol = currencyInfo2.getSymbol();
                if (currencySymbol != null) {
                    symbol = currencySymbol;
                }
            }
            CurrencyInfo currencyInfo3 = balanceStructExtra.getCurrencyInfo();
            // keepDot stays null without currency info, unlike the base package fields below,
            // which default to 0.
            Integer keepDot = currencyInfo3 != null ? Integer.valueOf(currencyInfo3.getKeepDot()) : null;
            long coins = balanceStructExtra.getCoins();
            BasePackage basePackage = balanceStructExtra.getBasePackage();
            long id = basePackage != null ? basePackage.getId() : 0L;
            BasePackage basePackage2 = balanceStructExtra.getBasePackage();
            long price = basePackage2 != null ? basePackage2.getPrice() : 0L;
            BasePackage basePackage3 = balanceStructExtra.getBasePackage();
            long realDot = basePackage3 != null ? basePackage3.getRealDot() : 0L;
            BasePackage basePackage4 = balanceStructExtra.getBasePackage();
            long localDot = basePackage4 != null ? basePackage4.getLocalDot() : 0L;
            CurrencyInfo localCurrencyInfo = balanceStructExtra.getLocalCurrencyInfo();
            // The local keepDot defaults to 0 when local currency info is absent.
            int localKeepDot = localCurrencyInfo != null ? localCurrencyInfo.getKeepDot() : 0;
            BasePackage basePackage5 = balanceStructExtra.getBasePackage();
            long localPrice = basePackage5 != null ? basePackage5.getLocalPrice() : 0L;
            RevenueExchange revenueExchange = walletStruct.revenue;
            // The exchange type is 2 when isTrue holds for the revenue flag, else 1; the flag is
            // null when the wallet has no revenue object.
            int exchangeType = LiveUtilsKt.isTrue(revenueExchange != null ? Boolean.valueOf(revenueExchange.isRevenue()) : null) ? 2 : 1;
            // Main-balance exchange params carry 1 in the ninth slot; the exchange-balance branch
            // passes 0 there and exchange type 3.
            rechargePanelExchangeParams = new RechargePanelExchangeParams(currencyText, currencyCode, symbol, keepDot, Long.valueOf(coins), Long.valueOf(id), Long.valueOf(price), Long.valueOf(realDot), Integer.valueOf(1), Long.valueOf(localDot), Integer.valueOf(localKeepDot), Long.valueOf(localPrice), Integer.valueOf(exchangeType), Integer.valueOf(periodicPayout));
        } else {
            BalanceStructExtra exchangeInfo;
            BalanceStructExtra exchangeInfo2;
            BalanceStruct exchangeBalance = walletCenter.getExchangeBalance();
            // Entered only when the exchange balance and its info exist with positive coins. For
            // example, main coins 0 and exchange coins 500 lead here, while both at zero leave the
            // exchange params null.
            if (exchangeBalance != null && (exchangeInfo = exchangeBalance.getExchangeInfo()) != null && exchangeInfo.getCoins() > 0) {
                // The exchange balance is fetched a second time; if that read finds no balance or
                // no info, the base params are returned.
                BalanceStruct exchangeBalance2 = walletCenter.getExchangeBalance();
                if (exchangeBalance2 == null || (exchangeInfo2 = exchangeBalance2.getExchangeInfo()) == null) {
                    return inputParams;
                }
                String currencyText2 = walletCenter.getCurrencyText(-2, true);
                int periodicPayout2 = walletStruct.isPeriodicPayout ? 1 : 0;
                CurrencyInfo currencyInfo4 = exchangeInfo2.getCurrencyInfo();
                String currencyCode2;
                if (currencyInfo4 == null || (currencyCode2 = currencyInfo4.getCode()) == null) {
                    currencyCode2 = "";
                }
                CurrencyInfo currencyInfo5 = exchangeInfo2.getCurrencyInfo();
                if (currencyInfo5 != null) {
                    String currencySymbol2 = currencyInfo5.getSymbol();
                    if (currencySymbol2 != null) {
                        symbol = currencySymbol2;
                    }
                }
                CurrencyInfo currencyInfo6 = exchangeInfo2.getCurrencyInfo();
                Integer keepDot2 = currencyInfo6 != null ? Integer.valueOf(currencyInfo6.getKeepDot()) : null;
                long coins2 = exchangeInfo2.getCoins();
                BasePackage basePackage6 = exchangeInfo2.getBasePackage();
                long id2 = basePackage6 != null ? basePackage6.getId() : 0L;
                BasePackage basePackage7 = exchangeInfo2.getBasePackage();
                long price2 = basePackage7 != null ? basePackage7.getPrice() : 0L;
                BasePackage basePackage8 = exchangeInfo2.getBasePackage();
                long realDot2 = basePackage8 != null ? basePackage8.getRealDot() : 0L;
                BasePackage basePackage9 = exchangeInfo2.getBasePackage();
                long localDot2 = basePackage9 != null ? basePackage9.getLocalDot() : 0L;
                CurrencyInfo localCurrencyInfo2 = exchangeInfo2.getLocalCurrencyInfo();
                int localKeepDot2 = localCurrencyInfo2 != null ? localCurrencyInfo2.getKeepDot() : 0;
                BasePackage basePackage10 = exchangeInfo2.getBasePackage();
                long localPrice2 = basePackage10 != null ? basePackage10.getLocalPrice() : 0L;
                // Same field mapping as the main branch, but read from the exchange info; the
                // currency text comes from the same getCurrencyText call.
                rechargePanelExchangeParams = new RechargePanelExchangeParams(currencyText2, currencyCode2, symbol, keepDot2, Long.valueOf(coins2), Long.valueOf(id2), Long.valueOf(price2), Long.valueOf(realDot2), Integer.valueOf(0), Long.valueOf(localDot2), Integer.valueOf(localKeepDot2), Long.valueOf(localPrice2), Integer.valueOf(3), Integer.valueOf(periodicPayout2));
            }
        }
        // Copies every base field and adds the exchange params, which are null when neither
        // balance had coins.
        return new RechargePanelInputParams(inputParams.enterFromMerge, inputParams.enterMethod, inputParams.chargeReason, inputParams.giftEnterFrom, inputParams.notificationType, inputParams.requestPage, inputParams.profilePosition, inputParams.recommendationPage, rechargePanelExchangeParams, inputParams.campaignInfo, inputParams.needCoins, inputParams.isFromQuickGift, inputParams.etTracking);
    }
}
