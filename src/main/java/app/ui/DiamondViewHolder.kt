/*
 * Holds the views of one diamond recharge option and repaints its background to show whether it is
 * the view model's chosen package. Views are looked up once, in init. RechargeListAdapter calls
 * updateSelection on every full bind and on selection-only rebinds. When a row matches,
 * updateSelection also writes that row's position back into the adapter.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeStandardizeUISetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class DiamondViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    var countView: TuxTextView? = null
    var backgroundView: ViewGroup? = null
    var selectedIcon: ImageView? = null
    var animStub: ViewStub? = null
    var priceView: TextView? = null

    init {
        countView = rootView.findViewById(R.id.fha)
        backgroundView = rootView.findViewById(R.id.mrs)
        rootView.findViewById<View>(R.id.in3)
        selectedIcon = rootView.findViewById(R.id.lbr)
        // The price view ID depends on the standardized-UI setting as read at construction, so a
        // holder keeps that choice for as long as it lives.
        priceView = rootView.findViewById(if (LiveRechargeStandardizeUISetting.getValue()) R.id.r5k else R.id.r4n)
        animStub = rootView.findViewById(R.id.low)
    }

    fun updateSelection(
        position: Int,
        adapter: RechargeListAdapter,
        diamond: Diamond
    ) {
        // Rows are matched by iapId against the current value of the view model's LLLJL; a match
        // gets ec7 and stores its position in the adapter, and anything else gets ec8.
        val isSelected = diamond.iapId == adapter.viewModel.LLLJL.value?.iapId
        if (isSelected) {
            backgroundView?.background =
                DrawableUtils.getDrawable(itemView.context, R.drawable.ec7)
            adapter.selectedPosition = position
            return
        }
        backgroundView?.background =
            DrawableUtils.getDrawable(itemView.context, R.drawable.ec8)
    }
}
