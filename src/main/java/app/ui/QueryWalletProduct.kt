/*
 * Fetches the in-app purchase package list through the repository, rejects an empty list and
 * sometimes reports its size. Any failure is turned into an error report and then rethrown to the
 * caller.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import webcast.api.profit.IapListResult

import java.util.HashMap

class QueryWalletProduct(repository: RechargeRepository3) :
    ExchangeTransformBase<WalletPackageInput, IapListResult>(), QueryWalletProductUseCase {

    /**
     * The constructor takes the concrete repository but stores it as the RechargeRepository4
     * interface, which RechargeRepository3 implements.
     */
    private val repository: RechargeRepository4 = repository

    override suspend fun buildResult(packageInput: WalletPackageInput): IapListResult {
        try {
            val res = repository.fetchIapPackages(packageInput)
            reportProductList(res)
            return res
        } catch (e: Exception) {
            // The reported code is the WalletException's own code, else the ApiErrorResponse code,
            // else -1. An empty list reports 12, because reportProductList throws inside this try.
            val errorCode = (e as? ApiErrorResponse)?.errorCode ?: -1
            val reportCode = (e as? WalletException)?.errorCode ?: errorCode
            MonitorLogger3.reportError(
                reportCode,
                "ttlive_query_wallet_purchase",
                e.message ?: "api exception"
            )
            throw e
        }
    }

    companion object {
        @JvmStatic
        fun reportProductList(result: IapListResult) {
            if (ListUtils3.isEmpty(result.data)) {
                throw WalletException("query wallet product empty", 12)
            }
            // The size metric goes out only when the sample check for this key at 0.01 passes; the
            // empty check above runs on every call.
            if (SlardarSampleSetting.isReport("ttlive_query_wallet_purchase_all", 0.01)) {
                val map = HashMap<String, Any>()
                map["iapKey"] = result.data.size
                MonitorLogger3.report("ttlive_query_wallet_purchase", map)
            }
        }
    }
}
