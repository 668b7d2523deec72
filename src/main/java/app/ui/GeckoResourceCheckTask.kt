/*
 * Checks whether a channel's resources are already present and, if not, loads them under a
 * 15-second limit. It then reports the outcome to BadgeDefaultsHolder, the preload listener and
 * the callback. Along the way the optional send record's result code moves from loading to success
 * or failed.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.model.message.GiftMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class GeckoResourceCheckTask(
    private val channel: String,
    private val assetsModel: AssetsModel,
    private val sendRecord: GiftMessage4?,
    private val message: GiftMessage?,
    private val giftEffectMessage: GiftEffectMessage,
    private val successType: Int,
    private val callback: ((Boolean, String) -> Unit),
    private val failType: Int
) {

    suspend fun run() {
        // The presence check runs on Dispatchers.IO, so run must be called from a coroutine.
        val result = withContext(Dispatchers.IO) {
            checkAllFilesFound(channel)
        }

        Logger.info(TAG, " channel is $channel, effectId is ${assetsModel.id} and all files found: $result")

        // Files that are already present report successType for both statuses and finish without
        // touching the send record or the listener.
        if (result) {
            BadgeDefaultsHolder.report(
                sendRecord?.giftMessage ?: message,
                giftEffectMessage,
                successType,
                successType
            )
            callback.invoke(true, "")
            return
        }

        // Set before the wait, so the record carries the loading code until a final code replaces
        // it.
        sendRecord?.resultCode = RESULT_CODE_GECKO_LOADING
        // withTimeoutOrNull yields null once 15 000 ms pass, and every later check treats null as
        // a timeout.
        val geckoResult = withTimeoutOrNull(15_000L) {
            loadGeckoResource(channel)
        }

        if (geckoResult == null) {
            ErrorReporter22.reportError(Throwable("load gecko resource timeout"), TAG)
        }

        val behavior = BadgeDefaultsHolder
        val record = sendRecord?.giftMessage ?: message
        // A true load reports (successType, failType); a false load or a timeout reports
        // (failType, failType).
        val successStatus = if (geckoResult == true) successType else failType
        val failStatus = failType
        behavior.report(record, giftEffectMessage, successStatus, failStatus)

        Logger.info(TAG, " load gecko result is $geckoResult ")

        val resultCode: Int
        var effectId: Long
        if (geckoResult == true) {
            resultCode = RESULT_CODE_PRELOAD_SUCCESS
            if (sendRecord != null) {
                sendRecord.resultCode = resultCode
                effectId = sendRecord.getEffectId()
            } else {
                effectId = message?.giftId ?: 0L
                // With neither a send record nor a message there is no id to announce, so only the
                // callback runs.
                if (message == null) {
                    callback.invoke(true, "")
                    return
                }
            }

            val normalizedEffectId = effectId
            val holder = GiftPreloadListenerHolder
            // Prefers the directly held listener and falls back to the weakly referenced one; with
            // neither, only the callback runs.
            val listener = holder.listener ?: holder.WeakReference?.get()
            listener?.onPreload(normalizedEffectId, sendRecord, resultCode)
            callback.invoke(true, "")
            return
        }

        resultCode = RESULT_CODE_PRELOAD_FAILED
        if (sendRecord != null) {
            sendRecord.resultCode = resultCode
            effectId = sendRecord.getEffectId()
        } else if (message != null) {
            effectId = message.giftId
        } else {
            // No id is available, so the listener is skipped.
            callback.invoke(geckoResult != null, if (geckoResult == null) "timeout" else "")
            return
        }

        val normalizedEffectId = effectId
        val holder = GiftPreloadListenerHolder
        val listener = holder.listener ?: holder.WeakReference?.get()
        listener?.onPreload(normalizedEffectId, sendRecord, resultCode)
        // The first argument tells whether loading finished within the limit, not whether it
        // succeeded: a false load gives (true, ""), while a timeout gives (false, "timeout").
        callback.invoke(geckoResult != null, if (geckoResult == null) "timeout" else "")
    }

    private companion object {
        const val TAG = "LynxGiftChannelPreload"
        const val RESULT_CODE_GECKO_LOADING = 1001
        const val RESULT_CODE_PRELOAD_SUCCESS = 1002
        const val RESULT_CODE_PRELOAD_FAILED = 1003
    }
}
