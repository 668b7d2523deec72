/*
 * Nav bar action for the product page header that opens the cart and then runs a state callback on
 * the widget. It supplies no extras, label or schema.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget
import kotlin.jvm.internal.AwS580S0100000_18

class PdpHeadNavAction(
    @JvmField val widget: PdpHeadNavBarWidget,
    @JvmField val view: View,
) : NavBarAction {

    override fun execute(param: NavActionParam?): Boolean {
        // The experiment group is read from LoginOptExperiment only while LoginOptGate is enabled.
        PdpViewModel.`openCart$default`(
            widget.getViewModel(),
            view.context,
            if (LoginOptGate.isEnabled()) LoginOptExperiment.groupLazy.value as String else "",
            2,
        )
        widget.withState(widget.getViewModel(), AwS580S0100000_18(widget, 681))
        // Always reports the action as handled, so callers take no fallback action.
        return true
    }

    override fun getExtras(): Map<String, Any>? {
        return null
    }

    override fun getLabel(): String? {
        return null
    }

    override fun getSchema(): String? {
        return null
    }
}
