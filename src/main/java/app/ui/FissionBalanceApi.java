/*
 * Declares one GET endpoint that returns FissionWithdrawalNumData wrapped in RequestOutcome.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortcut.datasource.setting.FissionWithdrawalNumData;

public interface FissionBalanceApi {
    @GetRequest("/luckycat/tiktokm/v1/balance/get")
    RequestOutcome<FissionWithdrawalNumData> getBalance();
}
