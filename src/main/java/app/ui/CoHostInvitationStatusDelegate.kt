/*
 * Turns CoHostInvitationStatusItem entries into list rows. onCreateViewHolder inflates the row
 * layout into a CoHostInvitationStatusViewHolder. onBindViewHolder then sets the title, toggles
 * the status icon and close icon from the item's flags, and wires the close icon's click. Last, it
 * passes the holder and item to CoHostInvitationStatusBinder. The click listener is built with
 * this delegate and the holder.
 */
package app.ui

import Y.IconClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS575S0100000_13

class CoHostInvitationStatusDelegate(recyclerView: CoHostRecyclerView, onClick: AwS575S0100000_13) :
    BaseAdapter() {
    val recyclerView: RecyclerView = recyclerView
    val onClick: Function1<Int, Unit> = onClick

    /**
     * Both casts are preconditions: any other holder or item type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val invitationStatusViewHolder = holder as CoHostInvitationStatusViewHolder
        val i =  item as CoHostInvitationStatusItem
        invitationStatusViewHolder.titleView.text = i.content
        ViewUtils5.applyVisibility(if (i.isShowIcon) View.VISIBLE else View.GONE, invitationStatusViewHolder.iconView)
        // A click listener is attached only while the close icon is visible; hidden icons are set
        // to GONE and left unbound.
        if (i.showCloseIcon) {
            ViewUtils5.changeVisibility(invitationStatusViewHolder.closeIconView, View.VISIBLE)
            ViewUtils5.bindClick(
                invitationStatusViewHolder.closeIconView,
                IconClickListener(this@CoHostInvitationStatusDelegate, invitationStatusViewHolder,
                    66
                )
            )
        } else {
            ViewUtils5.changeVisibility(invitationStatusViewHolder.closeIconView, View.GONE)
        }
        // Runs after the visibility changes above, so anything it sets on the holder is applied
        // last.
        CoHostInvitationStatusBinder.bind(invitationStatusViewHolder, i)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return CoHostInvitationStatusViewHolder(ViewUtils5.inflate(inflater, R.layout.goz, parent, false))
    }

}
