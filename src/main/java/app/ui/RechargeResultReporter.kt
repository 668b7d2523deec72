/*
 * Sends a recharge transaction's outcome to the wallet API as an updateRechargeResult request. The
 * returned future goes through _0sfe and a call chain that ends with a handler:
 * RechargeResultErrorConsumer for failures, RechargeSuccessHandlers for success.
 */
package app.ui

import X._0sfe
import X._0sks
import X._0spi
import com.bytedance.android.live.wallet.data.api.IWalletApi

object RechargeResultReporter : RechargeResultApi {
    override fun reportRechargeResult(
        scene: String,
        code: Int,
        status: Int,
        errorCode: String?,
        errorMessage: String?,
        transactionId: String,
        alipayMethod: String?,
    ) {
        // An empty transaction id sends nothing; the success path keeps the same guard.
        if (transactionId == "") return
        // The false flag marks a failure; a missing code or message is sent as "empty", and a
        // missing payment method as an empty string.
        val future = ApiServiceFactory.getInstance().create(IWalletApi::class.java).updateRechargeResult(
            transactionId,
            false,
            (errorCode ?: "empty"),
            (errorMessage ?: "empty"),
            (alipayMethod ?: ""),
        )
        _0sfe(future)
            .LJIJI(_0spi.LIZ())
            .LJIIL(_0spi.LIZ())
            .LJIIZILJ(RechargeResultErrorConsumer, _0sks.LIZJ)
    }

    override fun reportRechargeSuccess(transactionId: String) {
        if (transactionId == "") return
        // Success passes true with all three text fields blank.
        val future = ApiServiceFactory.getInstance().create(IWalletApi::class.java).updateRechargeResult(
            transactionId,
            true,
            "",
            "",
            "",
        )
        _0sfe(future)
            .LJIJI(_0spi.LIZ())
            .LJIIL(_0spi.LIZ())
            .LJIIZILJ(RechargeSuccessHandlers, _0sks.LIZJ)
    }
}
