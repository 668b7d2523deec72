/*
 * Builds a two-column hour and minute wheel on a PickerContainer and converts between the wheel
 * selections and a time held in milliseconds. buildColumns must run first: it creates the hour
 * column and then the minute column, and stores both in fields that bindListener and updateColumns
 * read later. resolveTime turns a picked value back into milliseconds and keeps the unit that was
 * not picked. updateColumns refills the wheels from the minimum, maximum and current time.
 * alignToGranularity hands off to the shared clamp with a one-minute unit.
 */
package app.ui;

import android.content.res.TypedArray;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class HourMinuteWheelPicker extends AbstractPickerDelegate {
    public String minuteDescription;
    public WheelColumn minuteColumn;
    public String hourDescription;
    public WheelColumn hourColumn;

    @Override
    public final void buildColumns(PickerContainer pickerContainer) {
        // The attributes come from the theme's default style attribute with no AttributeSet. The
        // TypedArray is recycled further down once all four strings are read, so any new attribute
        // must be read before that recycle.
        TypedArray obtainStyledAttributes = pickerContainer.getContext().obtainStyledAttributes(null, R$styleable.TuxWheelPicker, R.attr.yi, 0);
        String hourLabel = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_wheelPickerHourString);
        String minuteLabel = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_wheelPickerMinuteString);
        String hourContentDescription = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_hourPickerContentDescription);
        // A missing description becomes an empty string, so each column always gets a non-null
        // description.
        if (hourContentDescription == null) {
            hourContentDescription = "";
        }
        this.hourDescription = hourContentDescription;
        String minuteContentDescription = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_minutePickerContentDescription);
        if (minuteContentDescription == null) {
            minuteContentDescription = "";
        }
        this.minuteDescription = minuteContentDescription;
        obtainStyledAttributes.recycle();
        ViewUtils.resetColumns(pickerContainer);
        // The hour column is added before the minute column, and each label is set right after its
        // column. The levels 0 and 1 set in bindListener and the column numbers 0 and 1 handled in
        // resolveTime and updateColumns follow this order.
        pickerContainer.beginColumn();
        WheelColumn addColumn = pickerContainer.addColumn();
        pickerContainer.setColumnLabel(hourLabel);
        pickerContainer.beginColumn();
        WheelColumn addColumn2 = pickerContainer.addColumn();
        pickerContainer.setColumnLabel(minuteLabel);
        pickerContainer.beginColumn();
        this.hourColumn = addColumn;
        this.minuteColumn = addColumn2;
        WheelColumn wheelColumn = this.hourColumn;
        if (wheelColumn == null) {
            wheelColumn = null;
        }
        wheelColumn.setContentDescription(this.hourDescription != null ? this.hourDescription : null);
        WheelColumn wheelColumn2 = this.minuteColumn;
        (wheelColumn2 != null ? wheelColumn2 : null).setContentDescription(this.minuteDescription != null ? this.minuteDescription : null);
    }

    @Override
    public final void bindListener(WheelPickerListener wheelPickerListener) {
        WheelColumn wheelColumn = this.hourColumn;
        if (wheelColumn == null) {
            wheelColumn = null;
        }
        // Level 0 goes to the hour column and level 1 to the minute column. Both columns report to
        // the same listener.
        wheelColumn.setLevel(0);
        WheelColumn wheelColumn2 = this.hourColumn;
        if (wheelColumn2 == null) {
            wheelColumn2 = null;
        }
        wheelColumn2.setCallback(wheelPickerListener);
        WheelColumn wheelColumn3 = this.minuteColumn;
        if (wheelColumn3 == null) {
            wheelColumn3 = null;
        }
        wheelColumn3.setLevel(1);
        WheelColumn wheelColumn4 = this.minuteColumn;
        (wheelColumn4 != null ? wheelColumn4 : null).setCallback(wheelPickerListener);
    }

    @Override
    public final long alignToGranularity(int granularity, long minTime, long maxTime, long time) {
        // One minute (60000 ms) is the unit that clampTime applies together with the granularity
        // and the bounds.
        return AbstractPickerDelegate.clampTime(60000, granularity, minTime, maxTime, time);
    }

    @Override
    public final long resolveTime(int column, long time, Object value) {
        long millisPerMinute = 60000;
        // The math works in whole minutes, so any seconds in time are dropped. Take time at 135
        // minutes (2:15). Picking 5 in column 0 gives (5*60+15)*60000, which is 315 minutes.
        // Picking 40 in column 1 gives (40+120)*60000, which is 160 minutes. The hour is not
        // wrapped at 24.
        long minutes = time / millisPerMinute;
        if (column == 0) {
            return (((Number) value).intValue() * 60 + (minutes % 60)) * millisPerMinute;
        }
        if (column == 1) {
            return (((Number) value).longValue() + ((minutes / 60) * 60)) * millisPerMinute;
        }
        return time;
    }

    @Override
    public final void updateColumns(int column, int granularity, long minTime, long maxTime, long time) {
        long millisPerMinute = 60000;
        long minutesPerHour = 60;
        // Each bound and the current time is split into an hour and a minute of the hour. For
        // example, 90 minutes becomes hour 1, minute 30.
        long minMinutes = minTime / millisPerMinute;
        long minHour = minMinutes / minutesPerHour;
        long minMinute = minMinutes % minutesPerHour;
        long maxMinutes = maxTime / millisPerMinute;
        long maxHour = maxMinutes / minutesPerHour;
        long maxMinute = maxMinutes % minutesPerHour;
        long minutes = time / millisPerMinute;
        long hour = minutes / minutesPerHour;
        long minute = minutes % minutesPerHour;
        // A negative column means a full refresh; a change in the minute column needs no rebuild
        if (column < 0) {
            WheelColumn wheelColumn = this.hourColumn;
            if (wheelColumn == null) {
                wheelColumn = null;
            }
            // The hour items run from minHour to maxHour inclusive. Each item holds the hour as an
            // Integer with its decimal text, and the wheel then focuses the current hour.
            LongValueProgression longRange = new LongValueRange(minHour, maxHour);
            ArrayList<ColumnData> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(longRange, 10));
            Iterator it = longRange.iterator();
            while (((LongStepIterator) it).hasNextItem) {
                long nextLong = ((LongItemIterator) it).nextLong();
                arrayList.add(new ColumnData(Integer.valueOf((int) nextLong), String.valueOf(nextLong)));
            }
            wheelColumn.setItems(arrayList, null);
            WheelColumn wheelColumn2 = this.hourColumn;
            (wheelColumn2 != null ? wheelColumn2 : null).setCurrentFocusItem$tux_theme_release((int) hour);
        } else if (column >= 1) {
            // Column 0 skips the hour rebuild and falls through to refill the minutes for the new
            // hour. Column 1 or higher returns without changing either wheel.
            return;
        }
        // The minute range is narrowed only at the edge hours. Take a minimum of 1:30 and a
        // maximum of 3:10. Hour 1 gets 30..59, hour 2 gets 0..59, and hour 3 gets 0..10.
        // buildRange also applies the granularity and returns the value to focus.
        Pair pair = AbstractPickerDelegate.buildRange(granularity, (int) (hour == minHour ? minMinute : 0L), (int) (hour == maxHour ? maxMinute : 59L), (int) minute);
        IntValueRange intRange = (IntValueRange) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        WheelColumn wheelColumn3 = this.minuteColumn;
        if (wheelColumn3 == null) {
            wheelColumn3 = null;
        }
        // The initial list capacity comes from the range size, or 10 if sizeOrDefault cannot tell.
        ArrayList<ColumnData> arrayList2 = new ArrayList<>(IterableUtils.sizeOrDefault(intRange, 10));
        Iterator it2 = ((Iterable) intRange).iterator();
        while (it2.hasNext()) {
            int nextInt = ((IntItemIterator) it2).nextInt();
            arrayList2.add(new ColumnData(Integer.valueOf(nextInt), String.valueOf(nextInt)));
        }
        wheelColumn3.setItems(arrayList2, null);
        WheelColumn wheelColumn4 = this.minuteColumn;
        (wheelColumn4 != null ? wheelColumn4 : null).setCurrentFocusItem$tux_theme_release(intValue);
    }
}
