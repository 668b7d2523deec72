/*
 * Renders the media picker's 120dp-high entrance strip. EntranceArea takes its entries from the
 * view model's entranceSource when that yields a list, and otherwise builds EntranceDescriptor
 * values from PickerTabs factories. EntranceList decides between a scrolling row and equal-width
 * cells. EntranceItem draws one descriptor as a bordered card and reports its key once it is
 * composed.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

/**
 * Multi-entrance area of the media picker.
 */

@Composable
fun <T> EntranceList(
    modifier: Modifier,
    items: StableList<T>,
    content: @Composable (T, Modifier) -> Unit,
) {
    // More than three entrances scroll horizontally; otherwise they share the row width
    if (items.size > 3) {
        // Each card gets a fixed width of 28% of the screen, converted to dp. For example, on a
        // 1080 px wide screen, 1080 * 0.28 = 302.4 truncates to 302 px before pxToDp.
        val itemWidth = pxToDp((ScreenUtils.getScreenWidth(AppGlobals.context) * 0.28f).toInt())
        LazyRow(
            modifier = modifier.padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Cards are composed lazily, so only cards near the visible part of the row are
            // composed at a time.
            items(items) { item ->
                content(item, Modifier.width(itemWidth))
            }
        }
    } else {
        Row(
            modifier = modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (item in items) {
                // Equal weights split what is left after padding and spacing. With three items,
                // each gets (row width − 24dp padding − 16dp spacing) / 3.
                content(item, Modifier.weight(1f, fill = true))
            }
        }
    }
}

@Composable
fun EntranceArea(
    vm: SocialMediaPickerViewModel,
    modifier: Modifier = Modifier,
) {
    val areaModifier = modifier.fillMaxWidth().height(120.dp)
    // The fallback path is taken both when entranceSource is null and when provideList returns
    // null.
    val source = vm.entranceSource?.provideList()
    if (source != null) {
        // Each source element is itself invoked with the slot modifier, so it draws its own
        // content, including width or weight.
        EntranceList(
            modifier = areaModifier,
            items = source.toStableList(),
            content = { item, mod -> item(mod) },
        )
    } else {
        // remember(vm) keeps one lambda instance across recompositions and replaces it only when
        // the view model changes.
        val onEntranceShown: (String) -> Unit = remember(vm) { { key -> vm.onEntranceShown(key) } }
        // Fallback: build descriptors from the entrance factory functions
        val descriptors = PickerTabs.pickerTabFactories.mapNotNull { it(vm) }
        // mapNotNull drops factories that return null, such as aiLiveEntrance when the style is
        // not CELL_BUTTON, or cameraEntrance when its config is missing or disabled.
        EntranceList(
            modifier = areaModifier,
            items = descriptors.toStableList(),
            content = { entrance, mod ->
                EntranceItem(entrance, mod, onEntranceShown)
            },
        )
    }
}

@Composable
fun EntranceItem(
    entrance: EntranceDescriptor,
    modifier: Modifier,
    onClick: (String) -> Unit,
) {
    // Keyed on Unit, this runs once each time the item enters composition, not on every
    // recomposition. In EntranceArea the callback passed here is vm.onEntranceShown, while the tap
    // action is entrance.onClick on the card.
    LaunchedEffect(Unit) {
        // Entrances without a key are never reported.
        entrance.entranceKey?.let(onClick)
    }
    val shape = RoundedCornerShape(10)
    // enabled only lowers alpha to 0.5; the clickable handler is attached either way.
    Box(
        modifier = modifier
            .clip(shape)
            .border(1.dp, AppTheme.colors.border, shape)
            .background(entranceBackgroundColor())
            .fillMaxHeight(1f)
            .alpha(if (entrance.enabled) 1f else 0.5f)
            .clickable { entrance.onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon area: icon + optional new badge + optional check box
            Box(modifier = Modifier.size(28.dp)) {
                val density = LocalDensity.current
                Icon(
                    icon = entrance.icon,
                    contentDescription = null,
                    modifier = Modifier,
                    tint = AppTheme.colors.primaryText,
                    width = 28.dp,
                    height = 28.dp,
                )
                if (entrance.showNewBadge) {
                    // The alignment is rebuilt only when screen density changes.
                    val badgeAlignment = remember(density) { NewBadgeAlignment(density) }
                    Icon(
                        icon = IconSet.newBadge,
                        contentDescription = null,
                        modifier = Modifier.badgeOffset(15f).align(badgeAlignment),
                        width = 24.dp,
                        height = 15.5.dp,
                    )
                }
                // Drawn in the same 28dp box at full size, so the check box lies on top of the
                // entrance icon.
                if (entrance.showCheckBox) {
                    Icon(
                        icon = IconSet.checkBoxChecked,
                        contentDescription = null,
                        modifier = Modifier,
                        width = 28.dp,
                        height = 28.dp,
                    )
                }
            }
            // Text label
            Text(
                text = stringResource(entrance.textRes),
                modifier = Modifier,
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.caption,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
