/*
 * Wraps one non-null AppendixArea as delivery policy data.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.AppendixArea

data class DeliveryPolicyData(
    val area: AppendixArea
)
