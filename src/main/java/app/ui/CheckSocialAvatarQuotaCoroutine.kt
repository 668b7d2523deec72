/*
 * Fetches the social avatar quota from the view model's network layer, then hands the result to
 * runQuotaResultCallback on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkSocialAvatarQuota(
    viewModel: AiMojiStickerViewModel,
    callback: Function1<Boolean, Unit>
) {
    TraceSection.begin("AiMojiUserRepository@e3ba.checkSocialAvatarQuota\$1")
    val result = viewModel.network.fetchSocialAvatarQuota()
    "check quota successful: ${result.isSuccess}"
    // withContext suspends until the callback returns, so the trace section closes only after the
    // callback has run on Main.
    withContext(Dispatchers.Main) {
        runQuotaResultCallback(result, callback)
    }
    TraceSection.end("AiMojiUserRepository@e3ba.checkSocialAvatarQuota\$1")
}
