/*
 * Holds the result of one sub-order check poll: a success flag with either the result struct or
 * the throwable that ended it.
 */
package app.ui

import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct

data class CheckSubOrderPollResult(
        val isSuccess: Boolean,
        val result: CheckSubOrderResultStruct?,
        val throwable: Throwable?
) {
    // Logged under the shared polling result name.
    override fun toString(): String =
        "PollingCheckOrderResult(isSuccess=$isSuccess, result=$result, throwable=$throwable)"
}
