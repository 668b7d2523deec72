/*
 * Holds the display and click data for one action bar entry and lets a diffing list compare
 * entries. Both item and content checks use data class equality, and no change payload is
 * produced.
 */
package app.ui

import android.content.Context
import android.util.Size
import com.ss.android.ugc.aweme.tako.ccl.model.api.ActionBarImageItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair

data class InteractionInfo(
  val text: String,
  val index: Int,
  val logId: String? = null,
  val icon: Int? = null,
  val darkIcon: String? = null,
  val lightIcon: String? = null,
  val startIconUrl: String? = null,
  val startIconSize: Size = Size(14, 14),
  val startIconWithRadius: Boolean = false,
  val actionBarImageItem: ActionBarImageItem? = null,
  val onClick: ((InteractionInfo, Context) -> Unit)?,
  val subSkillActionType: ActionBarItemType? = null,
  val endIconRes: Int? = R.raw.icon_arrow_right_ltr,
  val prompt: String? = null,
  val margin: Pair<Int, Int> = Pair(0, 6),
) : DiffItem {
  override fun areItemTheSame(other: DiffItem): Boolean {
    // Data class equality compares every constructor property, onClick included, so two entries
    // with equal text but different click handlers count as different items.
    return other == this
  }

  override fun areContentsTheSame(other: DiffItem): Boolean {
    return other == this
  }

  override fun getChangePayload(other: DiffItem): Any? {
    // Returning null supplies no partial-update payload for a changed item.
    return null
  }

  override fun toString(): String {
    // Lists the same fields in declaration order under the label TakoActionBarSugItem.
    return "TakoActionBarSugItem(text=$text, index=$index, logId=$logId, icon=$icon, darkIcon=$darkIcon, " +
      "lightIcon=$lightIcon, startIconUrl=$startIconUrl, startIconSize=$startIconSize, " +
      "startIconWithRadius=$startIconWithRadius, actionBarImageItem=$actionBarImageItem, onClick=$onClick, " +
      "subSkillActionType=$subSkillActionType, endIconRes=$endIconRes, prompt=$prompt, margin=$margin)"
  }
}
