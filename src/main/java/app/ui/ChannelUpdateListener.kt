/*
 * Turns the update events for one channel into a report, a callback result and a resumed
 * continuation. The check-result hooks only confirm that `channel` is listed under the
 * `params.channel` key, and they report an error if it is not. The outcome hooks resume
 * `continuation` with true on success and false on failure, so a suspended caller gets a Boolean.
 * The three success hooks also record the channel in
 * `EcomGeckoUpdateInterceptor.completedChannel`.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.model.LocalPackageModel
import com.bytedance.geckox.model.UpdatePackage
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * `params.channel` is the map key that is looked up, and `channel` is the entry searched for under
 * it. `callback` and `continuation` may each be null, and every use of them allows for that.
 */
internal class ChannelUpdateListener(
    private val reporter: (channel: String?, result: String, needUpdate: Boolean, message: String?) -> Unit,
    private val callback: SearchCallback4?,
    private val continuation: Continuation<Boolean>?,
    private val params: GeckoUpdateParams,
    private val channel: String
) : GeckoUpdateListener3() {

    override fun onChannelCheckResult(
        updatePackages: MutableMap<String, MutableList<Pair<String, Long>>>?,
        push: MutableMap<String, MutableList<UpdatePackage>>?
    ) {
        // For example, with `updatePackages` = {"X": [("a", 1)]}, `params.channel` "X" and
        // `channel` "a", the check is true and the method returns with no further action.
        val needUpdate1 = updatePackages?.get(params.channel)?.any { it.first == channel } ?: false
        if (needUpdate1) return

        // Push entries are matched on `UpdatePackage.channel` instead of on the pair's first
        // value.
        val needUpdate2 = push?.get(params.channel)?.any { it.channel == channel } ?: false
        if (needUpdate2) return

        // Reached only when neither map lists the channel. A null map or a missing key counts as
        // not listed, so with `channel` "b" the message is "fail,invalid channel b". The
        // continuation is not resumed here.
        callback?.onError("fail,invalid channel $channel")
    }

    override fun onChannelCheckResultWithPackages(
        updatePackages: MutableMap<String, MutableList<Pair<String, Long>>>?,
        push: MutableMap<String, MutableList<UpdatePackage>>?,
        downloadPauseController: DownloadPauseController
    ) {
        // Does the same lookup as `onChannelCheckResult`, with the same outcome.
        val needUpdate1 = updatePackages?.get(params.channel)?.any { it.first == channel } ?: false
        if (needUpdate1) return

        val needUpdate2 = push?.get(params.channel)?.any { it.channel == channel } ?: false
        if (needUpdate2) return

        callback?.onError("fail,invalid channel $channel")
    }

    /**
     * Skips the reporter and the callback, records `updatedChannel` only when it is non-null, and
     * resumes with true.
     */
    override fun onNoUpdateNeeded(version: Long, updatedChannel: String?) {
        updatedChannel?.let {
            EcomGeckoUpdateInterceptor.completedChannel.add(it)
        }
        if (continuation != null) {
            continuation.resume(true)
        }
    }

    /**
     * Reported as "LocalNewestVersion" with `needUpdate` true, then treated like a successful
     * update.
     */
    override fun onLocalNewestVersion(model: LocalPackageModel) {
        reporter.invoke(model.channel, "LocalNewestVersion", true, null)
        model.channel?.let {
            EcomGeckoUpdateInterceptor.completedChannel.add(it)
        }
        callback?.onSuccess()
        continuation?.resume(true)
    }

    /**
     * The report message joins the code and the throwable message. For example, code 500 and
     * "timeout" give "code_500_timeout", while the callback receives only the message, or "fail"
     * when it is null.
     */
    override fun onCheckRequestFail(code: Int, throwable: Throwable, extra: MutableMap<String, Any>?) {
        reporter.invoke(null, "CheckRequestIntercept", false, "code_${code}_${throwable.message}")
        callback?.onError(throwable.message ?: "fail")
        continuation?.resume(false)
    }

    override fun onCheckServerVersionFail(throwable: Throwable?, extra: MutableMap<String, Any>?) {
        reporter.invoke(null, "CheckServerVersionFail", false, throwable?.message)
        callback?.onError(throwable?.message ?: "fail")
        continuation?.resume(false)
    }

    /**
     * Download and activate failures report and resume with false but do not call `callback`.
     */
    override fun onDownloadFail(updatePackage: UpdatePackage?, throwable: Throwable?) {
        reporter.invoke(updatePackage?.channel, "DownloadFail", false, throwable?.message)
        continuation?.resume(false)
    }

    override fun onActivateFail(updatePackage: UpdatePackage?, throwable: Throwable?) {
        reporter.invoke(updatePackage?.channel, "ActivateFail", false, throwable?.message)
        continuation?.resume(false)
    }

    override fun onUpdateFailed(newVersion: UpdatePackage?, t: Throwable?) {
        reporter.invoke(newVersion?.channel, "UpdateFailed", false, t?.message)
        callback?.onError(t?.message ?: "fail")
        continuation?.resume(false)
    }

    /**
     * Records the channel of `updatePackage` rather than the listener's own `channel`.
     */
    override fun onUpdateSuccess(version: Long, updatePackage: UpdatePackage?) {
        reporter.invoke(updatePackage?.channel, "UpdateSuccess", true, null)
        updatePackage?.channel?.let {
            EcomGeckoUpdateInterceptor.completedChannel.add(it)
        }
        callback?.onSuccess()
        continuation?.resume(true)
    }
}
