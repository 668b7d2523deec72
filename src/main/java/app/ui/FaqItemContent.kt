/*
 * Renders a single FAQ entry as a clickable text row inside a visibility-tracked box. Showing the
 * row calls reportFaqItemShow, and a throttled click forwards the item and its id to the view
 * model's onItemClick.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.trill.feedback.api.FaqSubCategoryItem
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel

@Composable
internal fun FaqItemContent(
    text: String,
    item: FaqSubCategoryItem,
    itemId: String,
    indented: Boolean,
    highlighted: Boolean,
    model: CSPComposeViewModel,
    context: Context
) {
    // The key depends only on text, so rows with equal text get the same key.
    val visibleKey = "${text}_item_visible_key"
    val onShow = remember(item, itemId) { { reportFaqItemShow(item, itemId) } }
    Box(modifier = Modifier.composed { visibilityTracker(visibleKey, onShow) }) {
        // For example, an indented, highlighted row gets 13.5dp top and 23.5dp bottom padding,
        // versus 15.5dp for both otherwise.
        val style = AppTheme.typography.itemTitle
        val color = AppTheme.colors.itemText
        // Top padding shrinks for indented rows, bottom padding grows for highlighted ones
        val rowModifier = Modifier
            .padding(
                start = 44.dp,
                top = (15.5 - (if (indented) 2 else 0)).dp,
                end = 16.dp,
                bottom = ((if (highlighted) 8 else 0) + 15.5).dp,
            )
            .fillMaxWidth(1.0f)
        // Remembered on model, item, context and itemId, so the same callback is reused until one
        // of them changes.
        val onClick = remember(model, item, context, itemId) { { model.onItemClick(context, item, itemId) } }
        // Long text is cut with an ellipsis after four lines.
        AppText(
            text = text,
            modifier = rowModifier.clickable(onClick = rememberThrottledClick(onClick)),
            color = color,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
        )
    }
}
