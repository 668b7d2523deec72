/*
 * Produces one entry-point row for keyword filtering. The title and subtitle are resolved once at
 * construction from the item, and string resources replace them when they are empty or absent.
 * Click and toggle handlers are bound to a tracker and this section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS416S0200000_22

class FilterKeywordsEntrance(
    pageParams: BuildContext2,
    item: CommentFilterItem,
) : ComponentSection() {
    val pageTag = pageParams.pageTag
    val title: CharSequence = item.onIcon.resolve(pageParams.context)
    val description: CharSequence? = item.offIcon?.resolve(pageParams.context)

    override fun createItems(context: Context): List<BaseSheetItem> {
        val track = CommentFilterItemTracker("filter_keywords_in_comments_entrance", "Disclosure")
        // The row is checked unless care mode is on and the bulletin settings are available.
        return listOf(
            BaseToggleItemModel(
                title = title.ifEmpty { context.getString(R.string.f3y) },
                subtitle = description?.ifEmpty { context.getString(R.string.f6t) } ?: context.getString(R.string.f6t),
                clickHandler = AwS381S0200000_22(track, this, 267),
                isChecked = !CareModeGate.isCareModeEnabled() || !BulletinSettingsRepository.getSettings().isAvailable(),
                onToggle = AwS416S0200000_22(track, this, 162),
            )
        )
    }
}
