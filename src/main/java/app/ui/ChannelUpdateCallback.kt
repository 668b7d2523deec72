/*
 * Passes the container to the callback whenever a package update is reported, ignoring the result
 * code and package.
 */
package app.ui

import com.bytedance.geckox.model.UpdatePackage

class ChannelUpdateCallback(
    val container: PnsWebContainer,
    val callback: (ContainerDialog) -> Unit
) : PackageUpdateListener() {
    override fun onUpdated(resultCode: Long, updatePackage: UpdatePackage?) {
        callback(container)
    }
}
