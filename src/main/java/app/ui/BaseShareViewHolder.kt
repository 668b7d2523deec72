/*
 * Provides a base RecyclerView row for share lists. The constructor looks up the shared child
 * views, tints the divider view from a theme attribute, and wires each clickable view that is
 * present to onItemAction with an action code and the row's adapter position. Subclasses fill the
 * row in bind, and callers may set dimmed and then call updateAlpha to fade the whole row.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.tiktok.lite.R

abstract class BaseShareViewHolder<ITEM>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val bottomDivider: View?
    val avatarView: SmartAvatarImageView?
    val verifyIcon: TuxIconView?
    val nameText: TextView
    val subtitleText: TextView
    val initialText: TextView
    val checkBox: SelectCheckBox?

    var dimmed: Boolean = false
    var eventParams: ActivityStatusParams? = null
    /**
     * Receives the action code, the adapter position and the clicked view. The codes used here are
     * 0 for the divider view, 1 for the avatar, 2 for the action button and 3 for the check box.
     * While this is null, clicks are ignored.
     */
    var onItemAction: ((Int, Int, View) -> Unit)? = null

    init {
        bottomDivider = itemView.findViewById(R.id.eir)
        avatarView = itemView.findViewById(R.id.ba9)
        verifyIcon = itemView.findViewById<TuxIconView>(R.id.verify_iv)
        nameText = itemView.findViewById(R.id.ofg)
        subtitleText = itemView.findViewById(R.id.ffo)
        initialText = itemView.findViewById(R.id.k7x)
        checkBox = itemView.findViewById(R.id.dem)
        // The action button is looked up only to attach its listener and is not kept as a field.
        val actionButton: ShareButton? = itemView.findViewById(R.id.cj3)

        ThemeAttrResolver2.resolveColor(R.attr.bw, itemView.context)?.let {
            bottomDivider?.setBackgroundColor(it)
        }

        if (bottomDivider != null) {
            ViewUtils5.setClickListener(View.OnClickListener {
                // The position is read when the click happens, not when the listener is built, so
                // it still matches the row after it is recycled or moved.
                onItemAction?.invoke(0, bindingAdapterPosition, it)
            }, bottomDivider)
        }
        if (avatarView != null) {
            ViewUtils5.setOnAvatarClick(avatarView, View.OnClickListener {
                onItemAction?.invoke(1, bindingAdapterPosition, it)
            })
        }
        if (checkBox != null) {
            ViewUtils5.setCheckBoxClickListener(checkBox, View.OnClickListener {
                onItemAction?.invoke(3, bindingAdapterPosition, it)
            })
        }
        if (actionButton != null) {
            ViewUtils5.setButtonClickListener(actionButton, View.OnClickListener {
                onItemAction?.invoke(2, bindingAdapterPosition, it)
            })
        }
    }


    abstract fun bind(item: ITEM, previousItem: ITEM?, position: Int, eventParams: ActivityStatusParams?)

    open fun updateAlpha() {
        // Dimmed rows get 0.34 alpha and all others full opacity, so dimmed must be set before
        // this is called.
        ViewUtils5.setViewAlpha(itemView, if (dimmed) 0.34f else 1f)
    }

    open fun isActive(): Boolean {
        return false
    }
}
