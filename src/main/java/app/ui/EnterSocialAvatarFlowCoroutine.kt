/*
 * Starts the generation flow by first checking the network and then taking one of two paths, both
 * run through withContext on the IO dispatcher. One fetches the quota and hands the response to
 * enterFlowResult. The other, used when the quota check is skipped, builds entrance data itself
 * and runs EnterFlowAction. Failures are caught, and only a network failure leads to a toast.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl

suspend fun SocialAvatarServiceImpl.enterSocialAvatarFlow(context: Context, param: EnterSocialAvatarFlowParam, impl: SocialAvatarServiceImpl, status: AvatarStatus, function: () -> Unit) {
    TraceSection.beginSection("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1")
    try {
        // If the availability check itself throws, the device is treated as offline, so the
        // no-network toast path is taken.
        val networkAvailable = try {
            NetworkMonitor.instance.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (networkAvailable.not())
            throw NetworkUnavailableException("Network not available")

        if (param.skipQuotaCheck.not()) {
            val response = SocialAvatarApiHolder.getApi().socialAvatarQuota()
            CoroutineLauncher4.withContext(IoDispatcher.dispatcher) {
                impl.enterFlowResult(response, impl, param, context, status, function)
            }
        } else {
            // No quota response exists on this path to supply the flag, so false is passed.
            val entranceData = impl.buildEntranceData(param, context, status, false)
            CoroutineLauncher4.withContext(IoDispatcher.dispatcher, EnterFlowAction(impl, entranceData, function, null))
        }
    } catch (e: Exception) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("Enter generation flow error ").append(e.message))
        if (e is NetworkUnavailableException) {
            CoroutineLauncher4.withContext(IoDispatcher.dispatcher, EnterFlowToastAction(param, null))
        }
    }
    TraceSection.endSection("SocialAvatarServiceImpl@45de.enterSocialAvatarFlow$1")
}
