/*
 * Renders a settings section with a header row and, below it, either a horizontally scrolling row
 * of PickerConfig items or a fixed-height placeholder when isShow is false. The header shows a
 * title and, when enabled, a link that calls onMarketClICK. One ScrollState ties the parts
 * together: the item Row scrolls with it, one effect moves it to bring the selected item into
 * view, and another observes its offset. Selection is not stored here; taps report the item and
 * its index through onSelect, and the caller passes the new selectIndex back in.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun LayoutSelectSettingListView(
    list: List<PickerConfig>,
    selectIndex: Int,
    enable: Boolean,
    isShow: Boolean,
    onSelect: (PickerConfig, Int) -> Unit,
    onMarketClICK: () -> Unit,
    funName: String,
    modifier: Modifier = Modifier
) {
    // Holds the row's scroll offset in pixels; both effects read it and the item Row attaches it
    // through horizontalScroll, so scrolling it here moves the visible items.
    val lazyRowState = rememberScrollState()
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // Scroll the selected item into view when its end lies past the window width
    LaunchedEffect(isShow) {
        // Keyed only on isShow, so this runs on first composition and each time isShow flips, not
        // when selectIndex alone changes; index 0 already starts at the left edge, so only later
        // items are checked.
        if (isShow && selectIndex > 0) {
            // Positions assume each item takes 80 dp after an 8 dp lead; for selectIndex 3 the
            // start is 248 dp and the end 328 dp, or 496 px and 656 px at density 2.
            val selectOffset = with(density) {
                (selectIndex * 80 + 8).dp.toPx()
            }.toInt()

            val currentItemEndOffset = with(density) {
                ((selectIndex + 1) * 80 + 8).dp.toPx()
            }.toInt()

            // containerSize.width is in pixels, matching the converted offsets; with a 600 px
            // window the 656 px end overflows, so the row scrolls.
            if (currentItemEndOffset > windowInfo.containerSize.width) {
                // scrollBy takes a delta, so the current offset is subtracted to land the item's
                // start at the row's left edge; from offset 0 this scrolls 496 px, limited by the
                // row's maximum scroll.
                lazyRowState.scrollBy((selectOffset - lazyRowState.value).toFloat())
            }
        }
    }
    var helpShow by remember {
        mutableStateOf(false)
    }
    var isGupSho by remember {
        mutableStateOf(false)
    }
    // Watch the horizontal scroll position of the item row
    LaunchedEffect(Unit) {
        // snapshotFlow emits each new scroll offset; the first nonzero value sets the flag, and
        // later values leave it set.
        snapshotFlow {
            lazyRowState.value
        }.collect {
            if (it != 0 && !isGupSho) {
                isGupSho = true
            }
        }
    }
    Column(
        modifier = ClickHandlerBuilder.onEvent(
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The lambda given to onEvent flips helpShow each time it runs.
            helpShow = !helpShow
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = DisplayUtils3.getString(R.string.oe4),
                color = ThemeProvider3.colors().textPrimary,
                style = ThemeProvider3.typography().textStyleRegular14
            )
            Spacer(modifier = Modifier.weight(1f))
            // The market link needs both a positive value from getMarketLayoutEnable and isShow;
            // otherwise the Spacer leaves the title alone on the row.
            if (LayoutMarketSwitch.getMarketLayoutEnable() > 0) {
                if (isShow) {
                    Row(
                        modifier = Modifier
                            .clickable {
                                onMarketClICK()
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = DisplayUtils3.getString(R.string.wjl),
                            color = ThemeProvider3.colors().textSecondary,
                            style = ThemeProvider3.typography().captionStyle
                        )
                        MediaIcon.Render(
                            iconRes = IconSet.ArrowRightLine2Filled,
                            contentDescription = DisplayUtils3.getString(R.string.wjl),
                            tint = ThemeProvider3.colors().textSecondary,
                            width = 14.dp,
                            height = 14.dp
                        )
                    }
                }
            }
        }
        if (isShow) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 16.dp, bottom = 10.dp)
                    .horizontalScroll(lazyRowState),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // These end spacers, together with the 8 dp spacedBy gaps, pad both ends of the
                // scrolling content.
                Spacer(modifier = Modifier.width(8.dp))
                list.forEachIndexed { index, item ->
                    LayoutSettingModule(
                        data = item,
                        modifier = Modifier
                            .clickable {
                                // Items stay clickable when enable is false, but the tap is
                                // dropped; enable is still passed so the item can draw its own
                                // state.
                                if (enable) {
                                    onSelect(item, index)
                                }
                            },
                        isSelect = index == selectIndex,
                        enable = enable
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
        } else {
            // Shown instead of the list when isShow is false; the fixed 100 dp height keeps the
            // section from collapsing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                contentAlignment = Alignment.Center
            ) {
                TipBodyText.Show(
                    modifier = Modifier.size(48.dp),
                    isDebug = true
                )
            }
        }
    }

}
