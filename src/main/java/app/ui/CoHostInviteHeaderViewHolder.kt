/*
 * Holds four header child views: title, invite layout, invite text and icon, each created lazily
 * on first access.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

class CoHostInviteHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView by lazy(AwS540S0100000_13(view, 1082))

    val inviteLayout by lazy(AwS540S0100000_13(view, 1083))

    val inviteText by lazy(AwS540S0100000_13(view, 1084))

    val inviteIcon by lazy(AwS540S0100000_13(view, 1085))
}
