/*
 * Bundles the identifiers, tracking fields and result callback for one fan-product fetch. It also
 * carries two non-constructor fields. Because they are declared in the body, they are left out of
 * equals, hashCode, toString and copy.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService

data class FansProductFetchParam<API_RESPONSE_TYPE : Any>(
    val audienceUid: Long,
    val anchorUid: Long,
    val secAnchorId: String,
    val roomId: Long,
    val requestScene: Int = 0,
    val trackSource: String,
    val panelExpGroup: Long,
    val pcsMonitorSourcePage: String,
    val pcsMonitorEnterFrom: String,
    val fetchCallback: SuperFanCallback<API_RESPONSE_TYPE>,
) : FetchParam {
    /**
     * Computed once at construction. It holds the three-letter billing country code only when
     * ISubscribeService resolves and returns a subscription config, and is empty otherwise.
     */
    val subscribeId: String =
        if (ServiceLocator.resolve(ISubscribeService::class.java)?.getSubscriptionConfig() != null) {
            BillingCountryHelperLegacy.getBillingCountryCode3()
        } else {
            ""
        }

    /**
     * Starts true and may be changed later. buildFetchParams reports true as payment_type "1" and
     * false as "0".
     */
    var pending: Boolean = true
}
