/*
 * Wraps a nullable recharge custom error in a single field.
 */
package app.ui

import webcast.data.RechargeCustomError

data class RevenueLimitInfo(
	@JvmField val error: RechargeCustomError?
)
