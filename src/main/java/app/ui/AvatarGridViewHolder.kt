/*
 * Holds a grid item's view and exposes six delegate fields. Each is built by lazyNone from an
 * AwS540S0100000_13 that wraps the same item view together with its own integer.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

class AvatarGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val avatarImageViewDelegate = lazyNone(AwS540S0100000_13(itemView, 995))

    @JvmField
    val nameViewDelegate = lazyNone(AwS540S0100000_13(itemView, 997))

    @JvmField
    val badgeViewDelegate = lazyNone(AwS540S0100000_13(itemView, 1006))

    @JvmField
    val statusIconViewDelegate = lazyNone(AwS540S0100000_13(itemView, 1000))

    @JvmField
    val muteIconViewDelegate = lazyNone(AwS540S0100000_13(itemView, 1003))

    @JvmField
    val speakingIconViewDelegate = lazyNone(AwS540S0100000_13(itemView, 1008))
}
