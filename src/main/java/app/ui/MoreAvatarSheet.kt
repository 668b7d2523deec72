/*
 * Builds a TuxSheet that hosts a MoreAvatarListFragment listing selectable avatars plus the shared
 * recent list, and sizes the sheet from the number of avatars. Everything happens in init: the
 * fragment gets its texts, lists and callbacks, and a measured label sets the row height. The
 * sheet then gets a fixed height, a dark or light theme and the given dismiss listener. Callers
 * use the sheet field afterwards.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.game.bottombar.herosheet.MoreAvatarListFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class MoreAvatarSheet(
    val context: HostActivity,
    items: List<AvatarItem3>,
    onItemSelected: (AvatarItem3) -> Unit,
    dismissListener: DismissListener6
) {
    val avatarItems: List<AvatarItem3> = items
    val onSelect: (AvatarItem3) -> Unit = onItemSelected
    val sheet: TuxSheet

    init {
        val data = CommonParams6.data

        val sheetFragment = MoreAvatarListFragment().apply {
            title = DisplayUtils3.getStringResource(R.string.un4)
            subtitle = DisplayUtils3.getStringResource(R.string.un6)
            description = DisplayUtils3.getStringResource(R.string.un5)
        }
        val recent = recentItems
        // items may be any List, read-only or empty.
        val moreAvatarItems: List<AvatarItem3> = items
        // The fragment's lists are replaced only when items is non-empty; with no items, the
        // recent entries are not copied either.
        if (!moreAvatarItems.isEmpty()) {
            sheetFragment.avatarItems.clear()
            sheetFragment.avatarItems.addAll(moreAvatarItems)
            sheetFragment.recentAvatarItems.clear()
            sheetFragment.recentAvatarItems.addAll(recent)
        }
        // The lambda reads sheet only when it is called, which is after init has assigned it.
        sheetFragment.onCancel = { sheet.dismiss() }
        sheetFragment.onAvatarClick = { item -> onSelect(item) }

        val minHeightPx = DisplayUtils3.dpToPx(425.0f).toInt()
        val maxHeightPx = DisplayUtils3.dpToPx(725.0f).toInt()
        val titleHeightPx =
            DisplayUtils3.dpToPx(20.0f).toInt() + DisplayUtils3.dpToPx(4.0f).toInt()
        val recentSectionHeightPx =
            DisplayUtils3.dpToPx(20.0f).toInt() + DisplayUtils3.dpToPx(6.0f).toInt()

        // Measure a two-line label to get the height of one avatar cell
        var availableHeight = run {
            val textView = ScalableTextView2(context, null).apply {
                setTextSize(1, 12.0f)
                gravity = 49
                setMaxLines(2)
                setMinLines(2)
                ViewUtils5.setLayoutParams(
                    this,
                    ViewGroup.LayoutParams(-1, -2)
                )
                text = "1"
                measure(
                    View.MeasureSpec.makeMeasureSpec(ScreenUtils11.screenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ScreenUtils11.screenHeight(), Int.MIN_VALUE)
                )
            }
            textView.measuredHeight
        }

        // One avatar row is the caption height plus 62dp.
        val titleWithMarginPx = availableHeight + DisplayUtils3.dpToPx(62.0f).toInt()
        val bottomInsetPx = titleWithMarginPx + DisplayUtils3.dpToPx(15.0f).toInt()
        val bottomPaddingPx = DisplayUtils3.dpToPx(52.0f).toInt()

        // Sheet height grows with the number of avatar rows, clamped between min and max height
        availableHeight = if (moreAvatarItems.size <= 0) {
            recentSectionHeightPx + titleHeightPx + bottomInsetPx + bottomPaddingPx
        } else {
            val columns = 5
            val rows = (moreAvatarItems.size + columns - 1) / columns
            val rowSpacingPx = DisplayUtils3.dpToPx((rows - 1) * 10.0f).toInt()
            val contentHeightPx = (rows * titleWithMarginPx) + rowSpacingPx
            MathUtils4.clamp(
                titleHeightPx + recentSectionHeightPx + bottomInsetPx + bottomPaddingPx + contentHeightPx,
                minHeightPx,
                maxHeightPx
            )
        }

        val theme = if (StaticInstanceHolder.instance.isDarkTheme(context)) {
            R.style.x2
        } else {
            R.style.x4
        }

        val sheetConfig = SheetConfig7(false, 0)
        SheetConfig7.applyTheme(sheetConfig, theme)
        val contentSheet = sheetConfig.sheet
        contentSheet.contentFragment = sheetFragment
        contentSheet.draggable = true
        sheetConfig.setState(1)
        val tuxSheet = sheetConfig.sheet
        tuxSheet.fixedHeightPx = availableHeight
        tuxSheet.useAltSheetLayout = false
        tuxSheet.dismissOnBackPress = true
        tuxSheet.hideable = true
        tuxSheet.dismissListener = dismissListener

        sheet = tuxSheet
    }

    companion object {
        /**
         * Holds the process-wide recent avatars, newest first. RecentAvatarHistory fills it, and
         * it is read each time a sheet is built.
         */
        @JvmField
        val recentItems: LinkedList<AvatarItem3> = LinkedList()
    }
}
