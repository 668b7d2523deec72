/*
 * Holds six child views of an invite section: description, title, avatar, error tag, content
 * container and search input, each created lazily on first access.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

class CoHostInviteSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val descriptionView by lazy(AwS540S0100000_13(view, 1103))

    val titleView by lazy(AwS540S0100000_13(view, 1102))

    val avatarView by lazy(AwS540S0100000_13(view, 1099))

    val errorTag by lazy(AwS540S0100000_13(view, 1104))

    val contentContainer by lazy(AwS540S0100000_13(view, 1100))

    val searchInput by lazy(AwS540S0100000_13(view, 1101))
}
