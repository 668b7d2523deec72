/*
 * Routes a channel tap on the share panel. When a share package exists, the package receives the
 * click along with a callback built from this handler, the item and the view. Otherwise the
 * subclass's performChannelClick runs directly.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import kotlin.jvm.internal.AwS260S0300000_14

abstract class BaseChannelClickHandler(
    val context: Context,
    val sharePackage: BaseSharePackage?
) : ChannelClickListener {

    final override fun onChannelClick(wop: PanelItem, view: View) {
        val sp = sharePackage
        if (sp != null) {
            sp.onChannelClick(context, wop, view, AwS260S0300000_14(this, wop, view, 24))
            return
        }
        performChannelClick(wop, view)
    }

    abstract fun performChannelClick(wop: PanelItem, view: View?)
}
