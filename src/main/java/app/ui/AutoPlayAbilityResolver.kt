package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AutoPlayAbility
import com.ss.android.ugc.tiktok.lite.R

/**
 * Resolves the AutoPlayAbility for a RecyclerView ViewHolder.
 *
 * Strategy:
 * - If ViewHolder is a CardViewHolder, resolve from its host scope.
 * - For other view types, resolve from the item view's host, then from the
 *   nearest ancestor marked via tags (R.id.tgk with Unit) and use its scope.
 */
object AutoPlayAbilityResolver {
    @JvmStatic
    fun getAutoPlayAbility(holder: RecyclerView.ViewHolder): AutoPlayAbility? {
        return if (holder is CardViewHolder) {
            CardHolderScopes.getAbilityHost(holder).getAbility(AutoPlayAbility::class.java, null)
        } else {
            val scopeHost = AbilityScope.findHost(holder.itemView, null, 3)
            // The item view's own host is tried first. The tag walk runs only when that host or
            // its ability is null.
            scopeHost?.let { host -> host.getAbility(AutoPlayAbility::class.java, null) }
                ?: findAbilityHost(holder.itemView)?.let { host -> host.getAbility(AutoPlayAbility::class.java, null) }
        }
    }

    @JvmStatic
    fun findAbilityHost(view: View): AbilityHost? {
        var current: View = view
        // Checks the starting view first, then its ancestors, for an R.id.tgk tag equal to Unit.
        // Returns null once a parent is not a View.
        while (current.getTag(R.id.tgk) != Unit) {
            val parent = current.parent
            if (parent !is View) return null
            current = parent
        }
        return AbilityScope.findScope(current, null)
    }
}
