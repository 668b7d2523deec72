/*
 * Configures a nav bar when invoked. It stretches the bar to the parent's width, sets the title, a
 * header text action calling onLeftClick and a footer text action calling onRightClick whose
 * visibility follows showRightAction, and then sets the background to 0.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R

class NavBarActionsBinder(
    private val title: String,
    private val onLeftClick: () -> Unit,
    private val onRightClick: () -> Unit,
    private val showRightAction: Boolean
) : LambdaBase(1), (TuxNavBar) -> Unit {
    override fun invoke(view: TuxNavBar) {
        // Reassigning layoutParams makes the view request a new layout with the changed width;
        // mutating the object in place alone would not.
        view.layoutParams = view.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        val model = ModelBuilder().apply {
            navTitle = NavTitle().apply { title = this@NavBarActionsBinder.title }
            headers(
                SetActionOptions().apply {
                    title = view.context.getString(R.string.ek3)
                    setAction { onLeftClick() }
                }
            )
            footers(
                SetActionOptions().apply {
                    title = view.context.getString(R.string.he8)
                    visible = showRightAction
                    setAction { onRightClick() }
                }
            )
        }
        view.setNavActions(model)
        view.setNavBackground(0)
    }
}
