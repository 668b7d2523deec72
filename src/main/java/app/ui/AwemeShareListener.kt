/*
 * Reacts to share-panel channel clicks only for AwemeSharePackage: when the clicked channel is
 * enabled by default and is not "copy", it resets the spec-act service and then shows a bubble for
 * the package's aweme. The dismiss and panel-data callbacks do nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.specact.api.ISpecActService

/**
 * Default aweme share channel listener.
 *
 * Handles specact reset and bubble display on channel click; no-op for other callbacks.
 */
class AwemeShareListener : ShareChannelListener {
    override fun onPanelDismiss() {}

    override fun onPanelData(pkg: BaseSharePackage, data: List<*>) {}

    override fun onChannelClick(
        item: ShareChannel3,
        isFirst: Boolean,
        pkg: BaseSharePackage,
        ctx: Context
    ) {
        if (pkg is AwemeSharePackage) {
            // Both conditions must hold, so clicks on "copy" or on channels not enabled by default
            // change no spec-act state and show no bubble.
            if (item.isEnabledByDefault() && item.key() != "copy") {
                ServiceManager.get().getService(ISpecActService::class.java).reset()
                ShareActions2.showBubble(pkg.aweme)
            }
        }
    }
}
