/*
 * Builds and shows a single-choice sheet listing live events. Each LiveEventModule becomes a
 * SingleSelectionItem whose title is either a periodic title or a formatted start date, depending
 * on the periodic-anchor setting and on the event. The caller's select, cancel and confirm
 * callbacks are attached to the sheet. The close icon in the nav bar hands the SheetHolder to
 * onCloseListener. The sheet is shown only when an activity with a fragment manager can be found
 * from the context, but it is returned either way.
 */
package app.ui

import android.content.Context
import android.text.format.DateUtils
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPeriodicAnchorSetting
import com.ss.android.ugc.aweme.live.liveevent.sticker.sheet.base.SingleOptionSelectionSheet
import com.ss.android.ugc.tiktok.lite.R
import java.util.Calendar

object LiveEventSheetHelper {
    fun showEventSelectionSheet(
        context: Context,
        periodicEventList: List<LiveEventModule>,
        cancelable: Boolean,
        dimAmount: Float,
        selectedIndex: Int,
        onSelectListener: (
            holder: SingleSelectionSelectListener.Holder,
            item: SingleSelectionItem
        ) -> Unit,
        onCancelListener: (
            holder: SingleSelectionCancelListener.Holder,
            item: SingleSelectionItem?
        ) -> Unit,
        onConfirmListener: (
            holder: SingleSelectionConfirmListener.Holder,
            item: SingleSelectionItem
        ) -> Unit,
        onCloseListener: (holder: SheetHolder) -> Unit
    ): SingleOptionSelectionSheet {
        val sheetHolder = SheetHolder().apply { sheet.variant = DEFAULT_VALUE }
        val periodicEventEnable = LiveEventPeriodicAnchorSetting.enable()
        // map keeps the input order, so item positions match periodicEventList positions, which is
        // what selectedIndex refers to. A null id becomes an empty string.
        val singleSelectionItems = periodicEventList.map {
            val id = it.id ?: ""
            // The periodic branch is taken only when the setting is enabled and the event is
            // periodic. In that branch periodicTitle is preferred, with a fallback to title when
            // it is null or empty.
            val title = if (periodicEventEnable && it.isPeriodic()) {
                if (!it.isPeriodic()) {
                    it.title
                } else {
                    // 素材中设置了periodicTitle则使用该字段文案
                    if (it.periodicTitle.isNullOrEmpty()) {
                        it.title
                    } else {
                        it.periodicTitle
                    }
                }
            } else {
                // startTime 以秒为单位，按今天、今年、其他年份选择不同的日期格式
                val startTimeMillis = it.startTime * 1000L
                // Example: a start time from earlier today uses the R.string.ipv text around
                // todayFormat. Another day in the current year uses sameYearFormat. Any other year
                // uses otherYearFormat.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTimeMillis
                val startYear = calendar.get(Calendar.YEAR)
                // The same Calendar is reused to read the current year, so the start year has to
                // be read first.
                calendar.timeInMillis = System.currentTimeMillis()
                if (startYear == calendar.get(Calendar.YEAR)) {
                    if (DateUtils.isToday(startTimeMillis)) {
                        ResourceUtils.getString(
                            R.string.ipv,
                            EventDateFormats.todayFormat.format(startTimeMillis)
                        )
                    } else {
                        EventDateFormats.sameYearFormat.format(startTimeMillis)
                    }
                } else {
                    EventDateFormats.otherYearFormat.format(startTimeMillis)
                }
            }
            // The info text is always the plain title, even when the displayed title is a date or
            // a periodic title.
            val infoText = it.title
            SingleSelectionItem(id, title, infoText, null)
        }
        with(sheetHolder.sheet) {
            options = singleSelectionItems
            draggable = false
            confirmText = context.getString(R.string.udi)
            // The caller's confirm and cancel callbacks are forwarded with the same holder and
            // item the sheet passes in.
            this.onConfirmListener = {
                holder, item -> onConfirmListener(holder, item)
            }
            cancelText = context.getString(R.string.udh)
            this.onCancelListener = {
                holder, item -> onCancelListener(holder, item)
            }
            // The select callback is assigned directly, without a wrapping lambda.
            this.onSelectListener = onSelectListener
            this.selectedIndex = selectedIndex
            this.cancelable = cancelable
            this.dimAmount = dimAmount
            // closeSheet captures sheetHolder, so the close callback receives the holder rather
            // than the sheet itself.
            val closeSheet = { onCloseListener(sheetHolder) }
            val navGroup = NavGroup()
            val navTitle = NavTitle()
            navTitle.text = context.getString(R.string.udj)
            navGroup.title = navTitle
            val closeIcon = NavIconAction()
            closeIcon.initDefaults()
            closeIcon.iconRes = R.raw.icon_x_mark_small
            closeIcon.enabled = true
            closeIcon.onClick { closeSheet() }
            navGroup.addActions(closeIcon)
            navGroup.closable = true
            navBar = navGroup
            // If no activity is found, the sheet is configured but never shown, and the caller
            // still receives it.
            findActivity(context)?.supportFragmentManager?.let {
                show(it, "LiveEventSelection")
            }
        }
        return sheetHolder.sheet
    }

    const val DEFAULT_VALUE = 0
}
