/*
 * Holds the outcome of a super-fan contract status poll: a success flag plus the response or the
 * throwable that ended polling.
 */
package app.ui

import alrelin.api.fans.PolingSuperFanContractStatusResult

data class ContractStatusPollResult(
        val isSuccess: Boolean,
        val response: PolingSuperFanContractStatusResult?,
        val throwable: Throwable?
) {
    // Logged under the shared polling result name.
    override fun toString(): String =
        "PollingCheckOrderResult(isSuccess=$isSuccess, response=$response, throwable=$throwable)"
}
