/*
 * Carries one PGC subscription order: constructor values fix package, user and billing details,
 * PgcOrderLauncher fills the mutable fields afterwards, and ContractCreator reads them to build
 * the contract-create call.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import java.lang.ref.WeakReference

class PgcOrderRequest(
    weakRef: WeakReference<Activity>,
    val packageId: String,
    val isPreview: Boolean,
    val isTrial: Boolean,
    val userId: String,
    val isAutoRenew: Boolean,
    var periodType: String,
    val billingGroup: String,
    val iapClientParams: String,
    val products: List<PackageItem>?,
    source: String,
    extraParams: Map<String, String>?
) : PaymentContext(
    weakRef,
    source,
    extraParams
) {

    /**
     * The offer's discounted USD micros when the template has an offer, otherwise the template's
     * regular USD micros.
     */
    var priceAmountMicros: Long? = null

    var renewalPeriod: Int? = null

    var contractIntent: Int = 0

    var subCircle: Int = 0

    var offerId: String? = null

    var productDetailsByGroup: Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>? = null

    var logParams: HashMap<String, Any>? = null

    var templateId: String = ""

    var iapId: String = ""

    var extraParams4: Map<String, String> = LinkedHashMap()

    var offerToken: String = ""

    /**
     * Cleared to null when the launcher takes the fast submit path.
     */
    var callback: SecondaryOrderCallback? = null

    var skipRetry: Boolean = false

    var campaignId: String = ""

    var sceneType: Int = 0

    var sceneSubType: Int = 0

    /**
     * True for every periodType except exactly "one_month".
     */
    override val isFromLive: Boolean
        get() = periodType != "one_month"
}
