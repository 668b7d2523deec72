/*
 * A BaseModel2 item wrapping one subscription info, printed by toString as Content.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo

data class ContentItem4(val itemInfo: MinisSubscriptionInfo) : BaseModel2() {
    override fun toString(): String = "Content(itemInfo=$itemInfo)"
}
