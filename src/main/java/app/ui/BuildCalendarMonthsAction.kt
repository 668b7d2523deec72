/*
 * Builds a flat list of calendar cells covering each month from the month that holds a seconds
 * timestamp up to the current month, then publishes it and marks the view model's calendar as
 * ready. Months are walked with a year/month cursor. Each month adds a header, blank cells for
 * leading weekdays, one cell per day and trailing blanks that pad the last week to seven cells.
 */
package app.ui

import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarViewModel
import java.util.Calendar

// 生成从给定时间（秒）所在月份到当前月份的日历格子
class BuildCalendarMonthsAction(
    val timestampSeconds: Long,
    val model: StoryArchiveV2CalendarViewModel
) : Function1<MutableListState, Unit> {

    override fun invoke(state: MutableListState) {
        state.setValue(null)
        val minCalendar = Calendar.getInstance().apply {
            // The input is in seconds, so it is scaled to milliseconds for Calendar.
            timeInMillis = timestampSeconds * 1000
        }
        // Calendar.MONTH (field 2) is zero-based, so one is added to get 1..12 for the cursor
        // comparisons.
        val startMonth = minCalendar.get(2) + 1
        val startYear = minCalendar.get(1)

        val items = ArrayList<CalendarItem>()
        val today = Calendar.getInstance()
        val endMonth = today.get(2) + 1
        val endYear = today.get(1)

        val temp = Calendar.getInstance()
        val cursor = arrayOf(startYear, startMonth)

        while (true) {
            val year = cursor[0]
            val month = cursor[1]
            // If the start month is later than the current month, nothing is added and the list is
            // empty.
            val isAfterEnd = !(year < endYear || (year == endYear && month <= endMonth))
            if (isAfterEnd) break

            val monthCal = Calendar.getInstance().apply {
                clear()
                set(1, year)
                set(2, month - 1)
            }
            items.add(MonthHeaderItem(monthCal.timeInMillis))

            temp.clear()
            temp.set(year, month - 1, 1)
            // DAY_OF_WEEK runs from Sunday = 1, so this is the number of blanks in a Sunday-first
            // week row.
            val firstDayOfWeek = temp.get(7) - 1
            val daysInMonth = temp.getActualMaximum(5)

            for (i in 0 until firstDayOfWeek) {
                items.add(EmptyCalendarCell(0))
            }

            val isCurrentMonth = year == endYear && month == endMonth
            // The current month stops at today's date, so later days get no cells.
            val daysToIterate = if (isCurrentMonth) today.get(5) else daysInMonth

            for (day in 1..daysToIterate) {
                val isLastDay = isCurrentMonth && day == daysToIterate
                if (isLastDay) {
                    // Today's date gets its own cell type instead of a day cell.
                    items.add(TodayCalendarCell(0))
                } else {
                    temp.set(5, day)
                    // The day's timestamp is sent in seconds at local midnight, because temp was
                    // cleared before being set.
                    items.add(DayCalendarCell(temp.timeInMillis / 1000, null, null, false))
                }
            }

            val totalCells = firstDayOfWeek + daysToIterate
            // For example, a 30-day month starting on Wednesday has 3 + 30 = 33 cells, 33 % 7 = 5,
            // so 2 blanks fill the row; the outer % 7 gives 0 when the row is already full.
            val lastRowOffset = (7 - (totalCells % 7)) % 7
            for (i in 0 until lastRowOffset) {
                items.add(EmptyCalendarCell(0))
            }

            // December rolls over to January of the next year.
            if (month == 12) {
                cursor[0] = year + 1
                cursor[1] = 1
            } else {
                cursor[1] = month + 1
            }
        }

        state.setItems(items, null)
        model.stateHolder.value.setState { copy(isCalendarReady = true) }
    }
}
