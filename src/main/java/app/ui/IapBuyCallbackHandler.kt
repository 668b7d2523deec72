/*
 * Bridges an asynchronous bridge purchase call to an in-app-purchase controller. execute starts
 * the buy, and the success or failure callback then builds a single JSON reply. The reply is sent
 * and the call finished only while the call is still active, but the controller is destroyed
 * either way. The controller is lazy and is built on the first access through execute or release.
 */
package app.ui

import com.bytedance.android.live.wallet.model.IapProductBuyParam
import com.bytedance.android.live.wallet.model.IapProductBuyResult
import org.json.JSONObject

class IapBuyCallbackHandler : JsbAsyncMethod<IapProductBuyParam, Void>(), BuyResultCallback {

    val iapBuyController: Lazy<IapBuyController> = lazy { IapBuyController(this) }

    override fun release() {
        iapBuyController.value.onDestroy()
    }

    override fun execute(param: IapProductBuyParam?, callContext: JsbCallContext) {
        iapBuyController.value.buyProduct(callContext.context, param)
    }

    override fun onBuyStart() {
    }

    override fun onBuySuccess(result: IapProductBuyResult) {
        val data = JSONObject()
        val sendData = JSONObject()
        // Success replies with code 0 plus the purchase error code, detail code and message;
        // failure replies with code 1 plus the product and order ids, which are empty strings when
        // absent.
        sendData.put("code", 0)
        sendData.put("data", data)
        data.put("error_code", result.errorCode)
        data.put("detail_code", result.detailCode)
        data.put("error_msg", result.errorMsg)

        if (isActive) {
            callContext.sendResult(sendData)
            finish()
        }
        iapBuyController.value.onDestroy()
    }

    override fun onBuyFailure(result: IapProductBuyResult) {
        val data = JSONObject()
        val sendData = JSONObject()
        sendData.put("code", 1)
        sendData.put("data", data)
        data.put("product_id", result.data?.productId ?: "")
        data.put("order_id", result.data?.orderId ?: "")
        if (isActive) {
            callContext.sendResult(sendData)
            finish()
        }
        iapBuyController.value.onDestroy()
    }

    override fun onBuyCancel() {
    }
}
