/*
 * Adds a disclosure row that opens the reviewed-comments list, but only while comment filtering is
 * enabled in settings. Page name, enter method and titles are resolved once at construction, while
 * createItems reads the setting each time it runs, so the row appears or disappears on the next
 * rebuild.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.commentfilter.CommentFiltersViewModel
import com.ss.android.ugc.tiktok.lite.R

// ---------------------------------------------------------------------------
//  Entrance item for reviewing filtered comments
// ---------------------------------------------------------------------------

class CommentFilterEntranceItem(
    pageParams: BuildContext2,
    filterItem: CommentFilterItem,
) : ComponentSection() {

    val viewModel: CommentFiltersViewModel = ViewModelProvider(pageParams.activity).get(CommentFiltersViewModel::class.java)
    val pageName = pageParams.pageName
    /**
     * A missing extras bundle or key becomes an empty string, so both the launch and tracking get
     * a non-null enter method.
     */
    val enterMethod = pageParams.pageExtras?.getString("enter_method") ?: ""
    val title = filterItem.onIcon.resolve(pageParams.context)
    /**
     * Null when the filter item has no off icon; createItems then falls back to the default
     * subtitle string.
     */
    val subtitle = filterItem.offIcon?.resolve(pageParams.context)

    override fun createItems(context: Context): List<BaseSheetItem> {
        val enabled = BulletinSettingsRepository.instance.isCommentFilterEnabled()
        return if (enabled) {
            // One tracker serves both the row click and the accessory callback, and each sends
            // is_already_set as false.
            val tracker = CommentFilterItemTracker("review_filtered_comments_entrance", "Disclosure")
            listOf(
                BaseToggleItemModel(
                    title = if (title.isEmpty()) context.getString(R.string.f7a) else title,
                    subtitle = if (subtitle == null || subtitle.isEmpty()) context.getString(R.string.f7_) else subtitle,
                    clickListener = {
                        ReviewedCommentListActivity.launch(context, pageName, enterMethod, null, "review_filtered_comments_entrance")
                        tracker.track(mapOf("is_already_set" to false, "enter_from" to pageName, "enter_method" to enterMethod))
                    },
                    showAccessory = true,
                    rightAccessory = {
                        tracker.track(mapOf("is_already_set" to false, "enter_from" to pageName, "enter_method" to enterMethod))
                        return@BaseToggleItemModel null
                    },
                )
            )
        } else {
            emptyList()
        }
    }
}
