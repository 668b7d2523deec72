/*
 * Deletes a mobile effect by id and type and logs the result; an exception from the deletion is
 * caught and logged as null.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.deleteMobileEffect

suspend fun deleteEffectGlobalCoroutine(
    type: Int,
    effectId: String,
) {
    EffectLogger.log(
        "FailedReviewViewModel",
        "deleteEffectGlobal, result = ${
            runCatching {
                deleteMobileEffect(
                    effectId,
                    type
                )
            }.getOrNull()
        }"
    )
}
