/*
 * Adapts Gecko update listener events to three optional string callbacks, passing each event's
 * channel name, or an empty string when the package or its channel is null; a callback that is
 * null is simply skipped.
 */
package app.ui

import com.bytedance.geckox.model.LocalPackageModel
import com.bytedance.geckox.model.UpdatePackage

class ChannelCallbacks(
    val onLocalPackage: ((String) -> Unit)?,
    val onUpdate: ((String) -> Unit)?,
    val onError: ((String) -> Unit)?,
) : GeckoUpdateListener3() {
    override fun onUpdateFailed(up: UpdatePackage?, e: Throwable?) {
        onError?.invoke(up?.channel ?: "")
    }

    override fun onPackageUpdated(arg: Long, up: UpdatePackage?) {
        onUpdate?.invoke(up?.channel ?: "")
    }

    override fun onLocalPackageReady(arg: LocalPackageModel) {
        onLocalPackage?.invoke(arg.channel ?: "")
    }
}
