/*
 * Holds the child views of one invite row, such as avatar, badges, name, reason, action container
 * and two texts, each created lazily on first access; the class has no binding logic, so callers
 * read these fields and fill them.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS540S0100000_13

class CoHostInviteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val avatarLayout by lazy(AwS540S0100000_13(view, 1095))

    val avatarImage by lazy(AwS540S0100000_13(view, 1094))

    val onlineBadge by lazy(AwS540S0100000_13(view, 1087))

    val scoreTag by lazy(AwS540S0100000_13(view, 1086))

    val nameContainer by lazy(AwS540S0100000_13(view, 1097))

    val nameView by lazy(AwS540S0100000_13(view, 1091))

    val verifyBadge by lazy(AwS540S0100000_13(view, 1088))

    val expertBadge by lazy(AwS540S0100000_13(view, 1089))

    val reasonView by lazy(AwS540S0100000_13(view, 1096))

    val actionContainer by lazy(AwS540S0100000_13(view, 1090))

    val textLeft by lazy(AwS540S0100000_13(view, 1092))

    val textRight by lazy(AwS540S0100000_13(view, 1093))
}
