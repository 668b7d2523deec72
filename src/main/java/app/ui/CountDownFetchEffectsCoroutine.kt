/*
 * Fetches the countdown effect list and returns it through the callback with a NONE item placed
 * first. It reads the local effect directory, then a resolved path. It downloads when nothing is
 * local or when deleting the local copy succeeds. A non-empty download wins, otherwise the local
 * list is used, and an empty result or any exception ends in onFailure.
 */
package app.ui

import com.bytedance.android.live.effect.countdown.CountDownEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

internal class CountDownFetchEffectsCoroutine(private val model: CountDownEffectViewModel, private val callback: EffectFetchCallback3<LiveEffect>) {

    suspend fun fetchEffectList() {
        val TAG = "CountDownEffectViewModel@8fd.fetchEffectList$1"
        TraceLogger.begin(TAG)
        val finalEffectList = ArrayList<LiveEffect>()
        val localEffectList = ArrayList<LiveEffect>()

        try {
            localEffectList.addAll(model.repository4.getEffectDir("countdown").items)

            if (localEffectList.isEmpty()) {
                val localLabels = model.repository4.resolveEffectPath("countdown", "")
                localEffectList.addAll(localLabels.items)
            }

            if (localEffectList.isEmpty()) {
                val effects = model.repository4.downloadEffect("countdown", "", null, null)
                finalEffectList.addAll(effects.items)
            } else if (model.repository4.deleteEffect("countdown")) {
                val effects = model.repository4.downloadEffect("countdown", "", null, null)
                finalEffectList.addAll(effects.items)
            }

            val labels: ArrayList<LiveEffect>
            if (finalEffectList.isNotEmpty()) {
                labels = finalEffectList
                // The NONE entry at index 0 shifts each fetched effect by one, so two downloaded
                // effects give a list of three.
                labels.add(0, EffectUtils2.createItem(EffectType3.NONE))
                callback.onSuccess(labels)
            } else {
                if (localEffectList.isNotEmpty()) {
                    labels = localEffectList
                    labels.add(0, EffectUtils2.createItem(EffectType3.NONE))
                    callback.onSuccess(labels)
                } else {
                    callback.onFailure("no data fetched.")
                }

            }
        } catch (e: Exception) {
            // An exception without a message reports an empty string; TraceLogger.end below still
            // runs because the exception is caught here.
            callback.onFailure(e.message ?: "")
        }

        TraceLogger.end(TAG)
    }

}
