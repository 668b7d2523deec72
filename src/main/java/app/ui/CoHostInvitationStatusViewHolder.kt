/*
 * Holds the views of one invitation status row: status icon, title text and close icon. Each is
 * resolved once, on first access, through NoneLazyFactory.lazyNone with an initializer built on
 * the row view.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView

import kotlin.jvm.internal.AwS540S0100000_13

class CoHostInvitationStatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Only resolved when the delegate first reads it during binding.
     */
    val iconView: ImageView by NoneLazyFactory.lazyNone(AwS540S0100000_13(
        view,
        951
    )
    )
    val titleView: TextView by NoneLazyFactory.lazyNone(AwS540S0100000_13(
        view,
        950
    )
    )
    val closeIconView: LiveIconView by NoneLazyFactory.lazyNone(AwS540S0100000_13(
        view,
        949
    )
    )

}
