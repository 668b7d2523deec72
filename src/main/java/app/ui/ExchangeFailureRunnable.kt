/*
 * Retries an exchange after a failure. The retry sets skipKycReminder on the exchange params,
 * copies any penalty-warning-skip value from the server error, and calls handleExchange again with
 * the stored context, callback, channel and flags. A throwable from the retry is rethrown unless
 * ExceptionFilter marks it ignorable.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.wallet.model.ExchangeParams
import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.ies.sdk.datachannel.DataChannel

class ExchangeFailureRunnable(
    val value: ExchangeParams,
    val exception: Throwable?,
    val context: Context,
    val channel: DataChannel,
    val triggerValue: Long,
    val extra: String?,
    val state: Boolean,
    val callback: ExchangeDialogCallback
) : Runnable {

    fun doExchange() {
        value.skipKycReminder = true

        // The value stays empty unless the failure is an ApiServerException with a custom error
        // extra. Any other throwable passes null to getCustomErrorExtra.
        var penaltyWarningSkip: String? = ""
        val customErrorExtra =
            CustomErrorExtra.getCustomErrorExtra(
                if (exception is ApiServerException) exception else null
            )
        if (customErrorExtra != null) {
            penaltyWarningSkip = customErrorExtra.getPenaltyWarningSkip()
        }
        value.penaltyWarningSkip = penaltyWarningSkip
        handleExchange(
            triggerValue,
            context,
            callback,
            value,
            channel,
            extra,
            {},
            {},
            state
        )
    }

    override fun run() {
        TraceLogger.begin("ExchangeHandleUtil@354b.doExchange\$3\$onExchangeFail\$1\$onNegative\$1")
        try {
            doExchange()
        } catch (throwable: Throwable) {
            // Ignorable throwables are swallowed, so TraceLogger.end still runs. Any other
            // throwable skips TraceLogger.end and propagates.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("ExchangeHandleUtil@354b.doExchange\$3\$onExchangeFail\$1\$onNegative\$1")
    }

}
