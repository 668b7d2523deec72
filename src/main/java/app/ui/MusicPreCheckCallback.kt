/*
 * Handles the end of a fingerprint run that is tracked under key. On completion it pre-checks each
 * fingerprint id over the network, one after another, and reports available, unavailable or
 * failure to the callback stored under the same key. It then removes key from both the runner's
 * active tasks and its callbacks. On error it only clears the active task and reports failure, so
 * the callback stays registered.
 */
package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckRequest

class MusicPreCheckCallback(
    private val key: String,
    totalDuration: Long
) : Function5<FingerprintStatus, Any?, List<Pair<String, Long>>?, Int, Any?, Unit> {

    override fun invoke(
        status: FingerprintStatus,
        detail: Any?,
        results: List<Pair<String, Long>>?,
        startIndex: Int,
        extra: Any?
    ) {
        var success: Boolean? = null
        // Read before any removal, so both branches can still reach the callback.
        val callback = AudioFingerprintRunner.callbacks[key]

        when (status) {
            FingerprintStatus.FINGER_END -> {
                // With no results, no callback is called, but the key is still cleared below.
                if (!results.isNullOrEmpty()) {
                    // true only if every fingerprint passes the check; null if any check returns no result
                    success = true
                    for ((fingerId, _) in results) {
                        // Each request runs synchronously; an exception becomes a null response,
                        // which the next check treats as a failure.
                        val preCheckResult = try {
                            val request = PreCheckRequest(key, 6, emptyList(), fingerId)
                            PcsCourseApiHolder.api.value
                                .preCheckMusic(request).execute().body to null
                        } catch (e: Exception) {
                            null to e.message
                        }

                        val response = preCheckResult.first
                        if (response == null) {
                            success = null
                            break
                        }
                        // Any unavailable reason, or a non-zero v1 code, marks the music
                        // unavailable and stops checking the remaining ids.
                        if (response.unavailableReasons != null || response.unavailableReasonsV1 != 0) {
                            success = false
                            break
                        }
                    }

                    when (success) {
                        true -> callback?.onAvailable()
                        false -> callback?.onUnavailable()
                        else -> callback?.onFailure()
                    }
                }

                AudioFingerprintRunner.activeTasks.remove(key)
                AudioFingerprintRunner.callbacks.remove(key)
            }
            FingerprintStatus.FINGER_ERROR -> {
                AudioFingerprintRunner.activeTasks.remove(key)
                callback?.onFailure()
            }
        }
    }
}
