/*
 * Configures a nav bar like the plain binder, but its header and footer depend on isFeedDnt and
 * toastStyle. toastStyle only matters when isFeedDnt is true. With "FEED_DNT_TOAST", the header is
 * a back chevron icon or a text back action and the footer is the right text action. With any
 * other style, the header is a disabled icon and the footer is a close icon. When isFeedDnt is
 * false or null, both ends are text actions, as in the plain binder.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R

class NavBarFeedActionsBinder(
    private val title: String,
    private val isFeedDnt: Boolean?,
    private val toastStyle: String?,
    private val showBackIcon: Boolean,
    private val rightActionVisible: Boolean,
    private val onBackClick: () -> Unit,
    private val onRightClick: () -> Unit,
) : LambdaBase(1), (TuxNavBar) -> Unit {
    override fun invoke(view: TuxNavBar) {
        view.layoutParams = view.layoutParams.apply { this.width = ViewGroup.LayoutParams.MATCH_PARENT }
        val model = ModelBuilder().apply {
            navTitle = NavTitle().apply {
                title = this@NavBarFeedActionsBinder.title
            }
            headers(
                if (isFeedDnt == true) {
                    if (toastStyle == "FEED_DNT_TOAST") {
                        // showBackIcon chooses between the chevron icon and the text label; both
                        // call onBackClick.
                        if (showBackIcon) {
                            TuxIconConfig()
                            TuxIconConfig().apply {
                                setDefaults()
                                iconRes = R.raw.icon_chevron_left_ltr
                                setOnIconClick {
                                    onBackClick()
                                }
                            }
                        } else {
                            SetActionOptions().apply {
                                this.title = view.context.getString(R.string.ek3)
                                setAction { onBackClick() }
                            }
                        }
                    } else {
                        // This header icon gets no click handler, so in this branch going back is
                        // only possible through the footer close icon.
                        TuxIconConfig().apply {
                            enabled = false
                        }
                    }
                } else {
                    SetActionOptions().apply {
                        title = view.context.getString(R.string.ek3)
                        setAction { onBackClick() }
                    }
                }
            )
            footers(
                if (isFeedDnt == true) {
                    if (toastStyle == "FEED_DNT_TOAST") {
                        SetActionOptions().apply {
                            this.title = view.context.getString(R.string.he8)
                            // rightActionVisible hides this action without removing it from the
                            // footer.
                            visible = rightActionVisible
                            setAction { onRightClick() }
                        }
                    } else {
                        // This close icon calls onBackClick, not onRightClick, so onRightClick is
                        // never reachable in this branch.
                        TuxIconConfig().apply {
                            setDefaults()
                            iconRes = R.raw.icon_x_mark_small
                            setOnIconClick { onBackClick() }
                        }
                    }
                } else {
                    SetActionOptions().apply {
                        this.title = view.context.getString(R.string.he8)
                        visible = rightActionVisible
                        setAction { onRightClick() }
                    }
                },
            )
        }
        view.setNavActions(model)

        view.setNavBackground(0)
    }
}
