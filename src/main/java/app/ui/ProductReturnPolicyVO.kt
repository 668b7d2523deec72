/*
 * Holds the return-policy row's user right, optional module and two display flags; as a
 * LogisticTrack it always reports the key "retailer_policies".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPReturnPolicyModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight

data class ProductReturnPolicyVO(
        val userRight: UserRight,
        val pdpReturnPolicyModule: PDPReturnPolicyModule?,
        val showDivider: Boolean = false,
        val disableClick: Boolean = false
): LogisticTrack {
    override fun getKey(): String = "retailer_policies"
}
