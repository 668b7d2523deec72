/*
 * Places the media bucket list inside a popup in one of two ways. One popup is positioned by a
 * provider built from a layout result, and the other is aligned to the top start with a fixed
 * offset. Both popups render the same bar. The bar reads the bucket selector state from the view
 * model and fills a lazy column through mediaBucketItems. Selection goes to item, and item2 is
 * called when the popup asks to be dismissed.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

@Composable
fun showMediaPickerBar(leftMargin: Float, rightMargin: Float, viewModel: SocialMediaPickerViewModel, item: (MediaBucket) -> Unit, modifier: Modifier = Modifier) {
    // The unchecked cast throws ClassCastException if bucketListState holds any other type.
    val bucketState = viewModel.bucketListState.value as MediaBucketSelectorState
    Box(Modifier.navigationBarsPadding()) {
        // Full-width list capped at leftMargin height and shifted up by rightMargin
        val listModifier = modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .heightIn(max = leftMargin.dp)
            .offset(y = (-rightMargin).dp)
        LazyColumn(modifier = listModifier) {
            mediaBucketItems(bucketState, item, viewModel)
        }
    }
}

@Composable
fun showMediaPickerContent(layoutResult: LayoutResult3, leftMargin: Float, rightMargin: Float, viewModel: SocialMediaPickerViewModel, item: (MediaBucket) -> Unit, item2: () -> Unit, modifier: Modifier = Modifier) {
    // Back press and clicks outside both route to item2, and the popup takes focus so it receives
    // the back press.
    Popup(
        popupPositionProvider = AnchoredPopupPositionProvider(layoutResult),
        onDismissRequest = item2,
        properties = PopupProperties(focusable = true, dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        showMediaPickerBar(leftMargin, rightMargin, viewModel, item, modifier)
    }
}

@Composable
fun showMediaPickerPanel(leftMargin: Float, rightMargin: Float, viewModel: SocialMediaPickerViewModel, item: (MediaBucket) -> Unit, item2: () -> Unit, modifier: Modifier = Modifier, review4K: IntOffset = IntOffset(0, 0)) {
    // IntOffset is in pixels and applied from the parent's top start; the default (0, 0) pins the
    // popup to that corner.
    Popup(
        alignment = Alignment.TopStart,
        offset = review4K,
        onDismissRequest = item2,
        properties = PopupProperties(focusable = true, dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        showMediaPickerBar(leftMargin, rightMargin, viewModel, item, modifier)
    }
}
