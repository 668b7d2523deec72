/*
 * Builds a two-column minute and second wheel on a PickerContainer and converts between the wheel
 * selections and a time held in milliseconds. buildColumns must run first: it creates the minute
 * column and then the second column, and stores both in fields that bindListener and updateColumns
 * read later. resolveTime replaces one unit of the time and keeps the other. updateColumns refills
 * the wheels from the minimum, maximum and current time. alignToGranularity hands off to the
 * shared clamp with a one-second unit.
 */
package app.ui;

import android.content.res.TypedArray;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class MinuteSecondWheelPicker extends AbstractPickerDelegate {
    public String secondDescription;
    public WheelColumn secondColumn;
    public WheelColumn minuteColumn;
    public String minuteDescription;

    @Override
    public final void buildColumns(PickerContainer pickerContainer) {
        // The attributes come from the theme's default style attribute with no AttributeSet. Every
        // string must be read before the TypedArray is recycled below.
        TypedArray obtainStyledAttributes = pickerContainer.getContext().obtainStyledAttributes(null, R$styleable.TuxWheelPicker, R.attr.yi, 0);
        String minuteLabel = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_wheelPickerMinuteString);
        String secondLabel = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_wheelPickerSecondString);
        String minuteContentDescription = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_minutePickerContentDescription);
        // A missing description becomes an empty string, so both columns always get a non-null
        // description.
        if (minuteContentDescription == null) {
            minuteContentDescription = "";
        }
        this.minuteDescription = minuteContentDescription;
        String secondContentDescription = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_secondPickerContentDescription);
        if (secondContentDescription == null) {
            secondContentDescription = "";
        }
        this.secondDescription = secondContentDescription;
        obtainStyledAttributes.recycle();
        ViewUtils.resetColumns(pickerContainer);
        // The minute column is added before the second column, and each label follows its column.
        // The levels 0 and 1 and the column numbers used in resolveTime and updateColumns follow
        // this order.
        pickerContainer.beginColumn();
        WheelColumn addColumn = pickerContainer.addColumn();
        pickerContainer.setColumnLabel(minuteLabel);
        pickerContainer.beginColumn();
        WheelColumn addColumn2 = pickerContainer.addColumn();
        pickerContainer.setColumnLabel(secondLabel);
        pickerContainer.beginColumn();
        this.minuteColumn = addColumn;
        this.secondColumn = addColumn2;
        WheelColumn wheelColumn = this.minuteColumn;
        if (wheelColumn == null) {
            wheelColumn = null;
        }
        wheelColumn.setContentDescription(this.minuteDescription != null ? this.minuteDescription : null);
        WheelColumn wheelColumn2 = this.secondColumn;
        (wheelColumn2 != null ? wheelColumn2 : null).setContentDescription(this.secondDescription != null ? this.secondDescription : null);
    }

    @Override
    public final void bindListener(WheelPickerListener wheelPickerListener) {
        WheelColumn wheelColumn = this.minuteColumn;
        if (wheelColumn == null) {
            wheelColumn = null;
        }
        // Level 0 goes to the minute column and level 1 to the second column. Both columns report
        // to the same listener.
        wheelColumn.setLevel(0);
        WheelColumn wheelColumn2 = this.minuteColumn;
        if (wheelColumn2 == null) {
            wheelColumn2 = null;
        }
        wheelColumn2.setCallback(wheelPickerListener);
        WheelColumn wheelColumn3 = this.secondColumn;
        if (wheelColumn3 == null) {
            wheelColumn3 = null;
        }
        wheelColumn3.setLevel(1);
        WheelColumn wheelColumn4 = this.secondColumn;
        (wheelColumn4 != null ? wheelColumn4 : null).setCallback(wheelPickerListener);
    }

    @Override
    public final long alignToGranularity(int granularity, long minTime, long maxTime, long time) {
        // One second (1000 ms) is the unit that clampTime applies together with the granularity
        // and the bounds.
        return AbstractPickerDelegate.clampTime(1000, granularity, minTime, maxTime, time);
    }

    @Override
    public final long resolveTime(int column, long time, Object value) {
        long millisPerSecond = 1000;
        // The math works in whole seconds, so any milliseconds are dropped. Take time at 135 s
        // (2:15). Picking 5 in column 0 gives (5*60+15)*1000 = 315000. Picking 40 in column 1
        // gives (40+120)*1000 = 160000. The minute is not wrapped at 60.
        long seconds = time / millisPerSecond;
        if (column == 0) {
            return (((Number) value).intValue() * 60 + (seconds % 60)) * millisPerSecond;
        }
        if (column == 1) {
            return (((Number) value).longValue() + ((seconds / 60) * 60)) * millisPerSecond;
        }
        return time;
    }

    @Override
    public final void updateColumns(int column, int granularity, long minTime, long maxTime, long time) {
        long millisPerSecond = 1000;
        long secondsPerMinute = 60;
        // Each bound and the current time is split into a minute and a second of the minute. For
        // example, 90 s becomes minute 1, second 30.
        long minSeconds = minTime / millisPerSecond;
        long minMinute = minSeconds / secondsPerMinute;
        long minSecond = minSeconds % secondsPerMinute;
        long maxSeconds = maxTime / millisPerSecond;
        long maxMinute = maxSeconds / secondsPerMinute;
        long maxSecond = maxSeconds % secondsPerMinute;
        long seconds = time / millisPerSecond;
        long minute = seconds / secondsPerMinute;
        long second = seconds % secondsPerMinute;
        // A negative column means a full refresh; a change in the second column needs no rebuild
        if (column < 0) {
            WheelColumn wheelColumn = this.minuteColumn;
            if (wheelColumn == null) {
                wheelColumn = null;
            }
            // The minute items run from minMinute to maxMinute inclusive, each with its decimal
            // text. The wheel then focuses the current minute.
            LongValueProgression longRange = new LongValueRange(minMinute, maxMinute);
            ArrayList<ColumnData> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(longRange, 10));
            Iterator it = longRange.iterator();
            while (((LongStepIterator) it).hasNextItem) {
                long nextLong = ((LongItemIterator) it).nextLong();
                arrayList.add(new ColumnData(Integer.valueOf((int) nextLong), String.valueOf(nextLong)));
            }
            wheelColumn.setItems(arrayList, null);
            WheelColumn wheelColumn2 = this.minuteColumn;
            (wheelColumn2 != null ? wheelColumn2 : null).setCurrentFocusItem$tux_theme_release((int) minute);
        } else if (column >= 1) {
            // Column 0 skips the minute rebuild and falls through to refill the seconds. Column 1
            // or higher returns without changing either wheel.
            return;
        }
        // The second range is narrowed only at the edge minutes. Take a minimum of 1:30 and a
        // maximum of 3:10. Minute 1 gets 30..59, minute 2 gets 0..59, and minute 3 gets 0..10.
        // buildRange also applies the granularity and returns the second to focus.
        Pair pair = AbstractPickerDelegate.buildRange(granularity, (int) (minute == minMinute ? minSecond : 0L), (int) (minute == maxMinute ? maxSecond : 59L), (int) second);
        IntValueRange intRange = (IntValueRange) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        WheelColumn wheelColumn3 = this.secondColumn;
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
        WheelColumn wheelColumn4 = this.secondColumn;
        (wheelColumn4 != null ? wheelColumn4 : null).setCurrentFocusItem$tux_theme_release(intValue);
    }
}
