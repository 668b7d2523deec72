/*
 * Passes each update callback on to an optional delegate, then adds failure reporting and locale
 * application for one channel within one bucket. Failures go to the error reporter with a numeric
 * code: 2 for download errors, -2 for server version errors, 1 for update failures and -1 when the
 * version check does not list the channel. When an update succeeds for this listener's own
 * channel, it resolves that channel's path, applies the locale and sets channelSwitched.
 * onAllUpdatesDone applies the locale again and reads that flag, so it depends on onUpdateSuccess
 * having run first.
 */
package app.ui

import android.util.Pair
import com.bytedance.geckox.model.LocalPackageModel
import com.bytedance.geckox.model.UpdatePackage
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import java.util.Locale

class ChannelUpdateListener3(
    delegate: AppGeckoUpdateListener?,
    val channel: String,
    val locale: Locale,
    val bucketKey: String,
    errorReporter: GeckoUpdateFailureLoggerImpl
) : GeckoUpdateListener3() {

    /**
     * Starts false and is only set to true in onUpdateSuccess, when the package's channel equals
     * this listener's channel. onAllUpdatesDone passes it to applyLocale.
     */
    var channelSwitched = false

    val delegate: GeckoUpdateListener3? = delegate

    val errorReporter: GeckoUpdateFailureLogger = errorReporter

    override fun onStart(id: String) {
        delegate?.onStart(id)
    }

    override fun onUpdateFailedCallback(updatePackage: UpdatePackage?, throwable: Throwable?) {
        delegate?.onUpdateFailedCallback(updatePackage, throwable)
    }

    override fun onUpdatePrepared(updatePackage: UpdatePackage?) {
        delegate?.onUpdatePrepared(updatePackage)
    }

    override fun onDownloadError(
        requestId: Int,
        throwable: Throwable?,
        payload: Map<String, Any?>?
    ) {
        delegate?.onDownloadError(requestId, throwable, payload)
        // Code 2 marks a download error, and the throwable is passed on unchanged, even when it is
        // null.
        errorReporter.onUpdateFailed(2, channel, throwable)
    }

    override fun onServerVersionError(throwable: Throwable?, payload: Map<String, Any?>?) {
        delegate?.onServerVersionError(throwable, payload)
        // A null throwable is replaced by a new one with a fixed message, so the reporter always
        // receives a non-null throwable for code -2.
        errorReporter.onUpdateFailed(-2, channel, throwable ?: Throwable("geckox checkServerVersion failed", throwable))
    }

    // Reports an invalid channel when neither the remote versions nor the server infos contain it.
    override fun onCheckVersionResult(
        remoteVersions: Map<String, MutableList<Pair<String, Long>>?>?,
        serverVersionInfos: Map<String, MutableList<UpdatePackage?>?>?
    ) {
        delegate?.onCheckVersionResult(remoteVersions, serverVersionInfos)
        // Only the entry under bucketKey is searched, so a channel listed under any other bucket
        // still counts as missing.
        val remoteChannels = remoteVersions?.get(bucketKey)
        // The comparison with true makes a null map, a null bucket or no matching name all fall
        // through to the next check. For example, remote pairs [("a", 3)] with channel "b" moves
        // on to the server package list.
        if (remoteChannels?.any { it.first == channel } == true) return
        val packages = serverVersionInfos?.get(bucketKey)
        if (packages?.any { it?.channel == channel } == true) return
        errorReporter.onUpdateFailed(-1, channel, Throwable("invalid channel"))
    }

    override fun onCheckVersionWithPause(
        remoteVersions: Map<String, MutableList<Pair<String, Long>>?>?,
        serverVersionInfos: Map<String, MutableList<UpdatePackage?>?>?,
        controller: DownloadPauseController?
    ) {
        delegate?.onCheckVersionWithPause(remoteVersions, serverVersionInfos, controller)
    }

    override fun onChannelChecked(channelName: String) {
        delegate?.onChannelChecked(channelName)
    }

    override fun onPatchFailed(updatePackage: UpdatePackage?, throwable: Throwable?) {
        delegate?.onPatchFailed(updatePackage, throwable)
    }

    override fun onPatchStart(updatePackage: UpdatePackage?) {
        delegate?.onPatchStart(updatePackage)
    }

    override fun onDownloadProgress(
        updatePackage: UpdatePackage?,
        downloadedBytes: Long,
        totalBytes: Long
    ) {
        delegate?.onDownloadProgress(updatePackage, downloadedBytes, totalBytes)
    }

    override fun onDownloadStart(updatePackage: UpdatePackage?) {
        delegate?.onDownloadStart(updatePackage)
    }

    override fun onDownloadSuccess(updatePackage: UpdatePackage?) {
        delegate?.onDownloadSuccess(updatePackage)
    }

    override fun onLocalNewestVersion(localPackageModel: LocalPackageModel?) {
        // The non-null assertion throws on a null model before the delegate is called.
        StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("onLocalNewestVersion:channel:").append(localPackageModel!!.channel).append(" version:").append(localPackageModel.latestVersion))
        delegate?.onLocalNewestVersion(localPackageModel)
    }

    override fun onUnzipResult(updatePackage: UpdatePackage?, result: UnzipResult?) {
        delegate?.onUnzipResult(updatePackage, result)
    }

    override fun onUpdateFailed(updatePackage: UpdatePackage?, throwable: Throwable?) {
        delegate?.onUpdateFailed(updatePackage, throwable)
        // Code 1 marks an update failure, with a fixed-message throwable used when none is given.
        errorReporter.onUpdateFailed(1, channel, throwable ?: Throwable("geckox update failed", throwable))
    }

    override fun onRetry(requestId: String, throwable: Throwable?) {
        delegate?.onRetry(requestId, throwable)
    }

    override fun onAllUpdatesDone() {
        delegate?.onAllUpdatesDone()
        // The channel path is looked up from the main service on every call, not cached.
        val channelPath = ServiceManager.get().getService(IMainService::class.java).getAnywhereChannelPath(channel)
        LocaleUtils.applyLocale(locale, channelPath, channelSwitched)
    }

    override fun onUpdateCancelled(updatePackage: UpdatePackage?) {
        delegate?.onUpdateCancelled(updatePackage)
    }

    override fun onUpdateSuccess(version: Long, updatePackage: UpdatePackage?) {
        StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("onUpdateSuccess:channel:").append(updatePackage?.channel).append(" version:").append(version))
        delegate?.onUpdateSuccess(version, updatePackage)
        // A null package, or one from another channel, leaves both the locale and channelSwitched
        // unchanged.
        if (updatePackage?.channel == this.channel) {
            val channelPath = ServiceManager.get().getService(IMainService::class.java).getAnywhereChannelPath(updatePackage?.channel)
            channelSwitched = true
            // Passes true directly, which matches the flag that was just set.
            LocaleUtils.applyLocale(locale, channelPath, true)
        }
    }

    override fun onVersionChanged(oldVersion: Long, newVersion: String?) {
        delegate?.onVersionChanged(oldVersion, newVersion)
    }
}
