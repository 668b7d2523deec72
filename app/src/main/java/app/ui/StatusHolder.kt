/*
 * Renders one row of the multi-guest auto-approval list. When the panel feature is on, it sets the
 * row's padding and background. It also logs a "show" event and wires the action button and tip
 * icon. setAllowed is the only place that updates isSelfSwitchOn and swaps the button's variant
 * listener and label, so both bind and the adapter's partial rebind go through it. The companion
 * object keeps a weak reference to the activity passed to attach.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class StatusHolder(
    itemView: View,
    val itemSwitchListener: () -> Unit,
    val itemCloseListener: () -> Unit
) : SeaPdpViewHolder<MultiGuestAutoApprovalItem>(itemView) {
    /**
     * Holds the last value given to setAllowed; the button click fires itemSwitchListener only
     * while this is false, so taps on an already-allowed row do nothing.
     */
    var isSelfSwitchOn = false
    val actionButton: ActionButton? = itemView.findViewById(R.id.b4r)
    val iconView: LiveIconView? = itemView.findViewById(R.id.b4t)
    /**
     * Read once when the holder is constructed, so a later change in the switch only affects
     * holders created afterward.
     */
    val panelAllowed = FeatureSwitch9.isMultiGuestPanelEnabled()
    val yes: (Boolean) -> Unit = { this.setAllowed(it) }
    /**
     * Installed while the row is not allowed: any variant change resets the row to not allowed and
     * then calls itemSwitchListener, whatever Boolean is passed in.
     */
    val itemCloseClick: (Boolean) -> Unit = {
        setAllowed(false)
        itemSwitchListener.invoke()
    }

    fun bind(position: Int, data: MultiGuestAutoApprovalItem) {
        val root = this.itemView
        if (panelAllowed && root != null) {
            // The first row gets no top padding; every later row gets 16 dp converted to pixels,
            // which spaces the rows apart.
            if (position == 0) {
                ViewPaddingUtils.applyPadding(root, 0, 0, 0, 0)
            } else {
                val paddingDp = 16
                val pixels = DimenUtils3.toPx(DimenPairHelper.dpToPx(paddingDp))
                ViewPaddingUtils.applyPadding(root, 0, pixels, 0, 0)
            }
            root.setBackground(DrawableUtils.getDrawable(root.context, R.drawable.dlb))
        }

        // The logged label reflects the item's state at bind time, so an allowed item logs
        // "allowed" and any other logs "allow".
        val text = if (data.isAllowed) "allowed" else "allow"
        EligibleCountHolder.log(EligibleCountHolder.getInstance(), "show", text)
        setAllowed(data.isAllowed)
        actionButton?.let {
            ViewUtils.setButtonClickListener(it) {
                if (!isSelfSwitchOn) {
                    itemSwitchListener.invoke()
                }
            }
        }

        iconView?.let {
            ViewUtils.setIconClickListener(it) {
                EligibleCountHolder.log(EligibleCountHolder.getInstance(), "tips_icon", "clicked")
            }
        }
    }

    fun setAllowed(allowed: Boolean) {
        isSelfSwitchOn = allowed
        if (isSelfSwitchOn) {
            actionButton?.setOnVariantChangedListener(yes)
            actionButton?.text = ResourceUtils.getStringResource(R.string.w5n)
        } else {
            actionButton?.setOnVariantChangedListener(itemCloseClick)
            actionButton?.text = ResourceUtils.getStringResource(R.string.w5m)
        }
    }

    companion object {
        /** The main activity that the holder's panel belongs to, once it is created. */
        @JvmStatic
        var attachedActivity: WeakReference<Activity>? = null
            /**
             * Only attach can replace the reference, and the weak reference does not keep the
             * activity alive.
             */
            private set

        @JvmStatic
        fun attach(activity: Activity) {
            attachedActivity = WeakReference(activity)
        }
    }
}
