package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ad.feed.experiment.VSAProductIdRecordSetting
import com.ss.android.ugc.aweme.ad.feed.model.OleDeliveryInfo
import com.ss.android.ugc.aweme.ad.feed.model.Product
import com.ss.android.ugc.aweme.ad.feed.model.ProductIntent

class ProductIntentRecorder {

    /**
     * Delivery info serialized to Keva
     */
    var oleDeliveryInfo: OleDeliveryInfo? = null
    var oleDeliveryInfoJson: String? = null

    /**
     * Keva repository, created lazily in synchronized mode.
     */
    val kevaLazy: Lazy<Keva> = Laziness2.lazy(LazyMode.SYNCHRONIZED) {
        Keva.getRepo("ole_delivery_info")
    }

    /**
     * Record a product ID visit asynchronously when the setting is enabled.
     * @param productId   The product identifier
     * @param deliveryMsg The delivery message associated with the product
     */
    fun recordProductId(productId: String?, deliveryMsg: String?) {
        if (!VSAProductIdRecordSetting.isEnabled()) return
        // Both values are required; a null in either records nothing.
        if (productId == null || deliveryMsg == null) return

        val io = CoroutineDispatchers.ioContext
        val scope = CoroutineScopeFactory2.create(io)
        // Launched in its own scope on the IO context; the caller does not wait for the write.
        CoroutineLauncher6.launch(scope, block = ProductIdRecordJob(this, productId, deliveryMsg, null))
    }

    /**
     * Store a product intent record in the Keva-backed delivery info.
     */
    fun recordProductIntent(productId: String?, deliveryMsg: String?) {
        val intent = ProductIntent(
            product = Product(productId),
            deliverMessage = deliveryMsg,
            timestamp = System.currentTimeMillis(),
        )

        if (oleDeliveryInfo == null) {
            // Created on first use; later calls append to the same list.
            oleDeliveryInfo = OleDeliveryInfo(BoundedArrayList())
        }

        // The cap is reassigned on every call, so a changed setting applies from the next record
        // onward.
        oleDeliveryInfo?.productIntents?.maxSize =
            VSAProductIdRecordSetting.params.value.maxCount

        oleDeliveryInfo?.productIntents?.add(intent)

        oleDeliveryInfo?.let {
            // The whole accumulated info is serialized and stored under one key on each call.
            oleDeliveryInfoJson = GsonHelper2.toJson(it)

            val launcher = kevaLazy
            val kevaInstance = launcher.value
            kevaInstance.storeString(OLE_KEVA_KEY, oleDeliveryInfoJson)
        }
    }

    companion object {
        private const val OLE_KEVA_KEY = "ole_delivery_info"
    }
}
