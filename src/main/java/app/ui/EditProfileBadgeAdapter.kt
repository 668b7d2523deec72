/*
 * Shows a list of profile badge models and tracks which one is chosen, highlighting that row and
 * reporting it to the dialog. Selection starts from the user's visible badge when there is one,
 * matched by URL while selectedPosition is null. Otherwise it starts at position 0. A click stores
 * the clicked position and rebinds the new and the previous rows. onBindViewHolder calls
 * dialog.onBadgeSelected each time it binds the selected row. onCreateViewHolder inflates a row
 * and, if its item view already has a parent, reports this and detaches the view before returning
 * the holder.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.badge.EditProfileBadgeDialog
import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

class EditProfileBadgeAdapter(dialog: EditProfileBadgeDialog, badgeModels: List<EditProfileBadgeModel>?, val user: User) : RecyclerAdapter() {
    val dialog: EditProfileBadgeListener
    val badgeModels: List<EditProfileBadgeModel>?
    var selectedPosition: Int?
    val badgeUrl: String?

    init {
        this.dialog = dialog
        this.badgeModels = badgeModels

        val profileBadge = user.profileBadge
        // shouldShow is compared with true, so a null flag counts as hidden; only a shown badge
        // with a URL makes the URL decide the first selection instead of row 0.
        if (profileBadge != null && profileBadge.url != null && profileBadge.shouldShow == true) {
            selectedPosition = null
            badgeUrl = user.profileBadge?.url
        } else {
            selectedPosition = 0
            badgeUrl = null
        }
    }

    override fun getItemCount(): Int {
        val list = badgeModels
        if (list != null) {
            return list.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as EditProfileBadgeViewHolder
        try {
            val list = badgeModels
            if (list != null) {
                val orNull = ListUtils17.getOrNull(i, list)
                if (orNull != null) {
                    viewHolder.bindBadge(orNull, this.user)
                }
            }
            ViewUtils5.setOnClick({
                val integer = selectedPosition
                // The old position is read before it is overwritten so both the new and the
                // previous row are rebound; with no previous position only the clicked row is
                // refreshed.
                this.selectedPosition = i
                notifyItemChanged(i)
                integer?.let { notifyItemChanged(it) }
            }, viewHolder.itemView)
            val positionToSelect = selectedPosition

            // A position match wins once one is set; before that, the row whose model URL equals
            // badgeUrl is highlighted, e.g. badgeUrl "a" with model URLs "b", "a" highlights row
            // 1.
            if ((positionToSelect != null && positionToSelect == i) ||
                (positionToSelect == null && badgeUrl == (if (badgeModels != null) ListUtils17.getOrNull(i, badgeModels) else null)?.url)
            ) {
                holder.itemView.setBackgroundResource(R.drawable.dbm)
                dialog.onBadgeSelected(if (badgeModels != null) ListUtils17.getOrNull(i, badgeModels) else null)
            } else {
                // Clearing the background matters because a recycled row would otherwise keep an
                // earlier highlight.
                holder.itemView.setBackgroundResource(0)
            }
        } catch (e: ClassCastException) {
            ViewUtils5.logError(e)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = ViewUtils5.inflate(ViewUtils5.obtainInflater(group.context), R.layout.fby, group, false)
        val holder = EditProfileBadgeViewHolder(inflate)
        try {
            inflate.setTag(R.id.ec2, ViewTagHelper.create(group))
        } catch (e: Throwable) {
        }
        inflate.setTag(R.id.xrv, group.hashCode())
        try {
            // RecyclerView rejects a new holder whose view is already attached, so such a view is
            // reported and removed unless the setting is off; a failed settings read leaves it on.
            if (holder.itemView.parent != null) {
                var enabled = true
                try {
                    SettingsManager.LIZLLL()
                    enabled = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e2: Exception) {
                }
                if (enabled) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EditProfileBadgeViewHolder::class.java.name)
                            .append(" parent ")
                            .append(group.javaClass.name)
                            .append(" viewType ")
                            .append(i)
                            .toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e3: Exception) {
            ExceptionReporter2.report(e3)
            ErrorReporter5.report(e3)
        }
        CrashContext.holderName = EditProfileBadgeViewHolder::class.java.name
        return holder
    }
}
