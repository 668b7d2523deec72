/*
 * Renders one FAQ category row as an expandable ListCell with a leading icon, a trailing tag and,
 * when the category has children, a nested FaqSubCategoryList. Showing the row calls
 * reportFaqCategoryShow through a visibility-tracking modifier. Clicks pass through a throttle to
 * the view model, and expansion is reported to the caller through onSelected.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.trill.feedback.api.FaqSubCategoryItem
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel

@Composable
internal fun CategoryItemContent(
    context: Context,
    item: FaqSubCategoryItem,
    model: CSPComposeViewModel,
    getTitle: () -> String,
    onSelected: (String) -> Unit,
    expanded: Boolean,
    selected: Boolean
) {
    val icon = loadIconPainter(context, item.imageUrl, R.raw.icon_misc_fill)
    val title = item.name
    // The row is skipped entirely when the icon resolves to EmptyIcon or hasText rejects the
    // title.
    if (icon != EmptyIcon && hasText(title)) {
        val leadingIcon = rememberIconContent(icon, AppTheme.colors.iconTint, 20f, 20f)
        val children = item.children
        // Only a non-null, non-empty children list makes the cell expandable; otherwise ListCell
        // gets null content.
        val expandContent: (@Composable () -> Unit)? = if (children != null && children.isNotEmpty()) {
            { FaqSubCategoryList(context, item, model, title) }
        } else {
            null
        }
        val visibleKey = "${title}_category_visible_key"
        val onShow = remember(item, title) { { reportFaqCategoryShow(item, title) } }
        Box(modifier = Modifier.composed { visibilityTracker(visibleKey, onShow) }) {
            val onClick = remember(item, title, getTitle, model, context) {
                { model.onCategoryClick(context, item, title, getTitle) }
            }
            val throttledClick = rememberThrottledClick(onClick)
            // Re-evaluated on each recomposition by comparing getTitle() with this row's title.
            val isCurrent = getTitle() == title
            // Expanding reports this title to onSelected; collapsing reports an empty string
            // instead.
            val onExpandedChange = remember(onSelected, title) {
                { isExpanded: Boolean -> onSelected(if (isExpanded) title else "") }
            }
            ListCell(
                title = title,
                titleMaxLines = 2,
                leadingIcon = leadingIcon,
                expanded = expanded,
                selected = selected,
                onClick = throttledClick,
                onExpandedChange = onExpandedChange,
                expandContent = expandContent,
                isCurrent = isCurrent,
                trailing = { FaqTag(item) },
            )
        }
    }
}
