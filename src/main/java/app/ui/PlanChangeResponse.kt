/*
 * Holds the arguments for one subscription order. Constructor values stay read-only, and the var
 * fields are filled in by the caller before the object is passed on. The activity reference,
 * fromType and tracking map go to RequestArgs.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import java.lang.ref.WeakReference

class PlanChangeResponse(
    activityRef: WeakReference<Activity?>,
    packageId: String,
    allowCache: Boolean,
    autoSubscribe: Boolean,
    toUid: String,
    priceChangeEmail: Boolean,
    subScribeType: String,
    iapId: String,
    fromType: String,
    trackParams: Map<String, String>
) : RequestArgs(activityRef, fromType, trackParams) {

    val priceChangeEmail: Boolean = priceChangeEmail
    val autoSubscribe: Boolean = autoSubscribe
    val packageId: String = packageId
    val allowCache: Boolean = allowCache
    val toUid: String = toUid
    val iapId: String = iapId

    /**
     * Unlike the other constructor values this stays mutable, and isFromLive reads it on every
     * call, so changing it later changes that answer.
     */
    var subscribeType: String = subScribeType

    var contractIntent: Int = 0

    var contractType: Int? = null
    var contractId: Long? = null

    var eventParams: HashMap<String, Any?>? = null

    var productDetails: Map<String, List<SubscriptionProductDetailWithTemplateInfo>>? = null
    var extraParams: Map<String, Any?> = mutableMapOf()

    var resultCallback: PlanChangeCallback? = null

    var subCircle: Int = 0
    var productId: String = ""
    var skuName: String = ""
    var offerId: String? = null
    var offerToken: String = ""
    var extraToken: String = ""

    var flag: Boolean = false
    var sceneType: Int = 0

    var status: Int = 0

    override fun isFromLive(): Boolean {
        // Any value other than exactly "one_month", including an empty string, counts as from
        // live; for example "auto_sub" gives true.
        return subscribeType != "one_month"
    }
}
