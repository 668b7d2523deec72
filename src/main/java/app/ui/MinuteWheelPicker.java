/*
 * Builds a single-column minute wheel on a PickerContainer and converts between the picked minute
 * count and milliseconds. buildColumns must run before bindListener and updateColumns, because it
 * stores the column they use. Only a full refresh, with a negative column, fills the wheel. The
 * items span the whole minimum-to-maximum range in minutes and are labelled as minute amounts.
 */
package app.ui;

import android.content.res.TypedArray;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class MinuteWheelPicker extends AbstractPickerDelegate {
    public WheelColumn minuteColumn;

    @Override
    public final void buildColumns(PickerContainer pickerContainer) {
        TypedArray obtainStyledAttributes = pickerContainer.getContext().obtainStyledAttributes(null, R$styleable.TuxWheelPicker, R.attr.yi, 0);
        // The description is applied directly to the column and is not kept in a field. If it is
        // missing, an empty string is used.
        String contentDescription = ViewUtils.getString(obtainStyledAttributes, R$styleable.TuxWheelPicker__tux_minutePickerContentDescription);
        if (contentDescription == null) {
            contentDescription = "";
        }
        obtainStyledAttributes.recycle();
        ViewUtils.resetColumns(pickerContainer);
        pickerContainer.beginColumn();
        WheelColumn addColumn = pickerContainer.addColumn();
        pickerContainer.beginColumn();
        this.minuteColumn = addColumn;
        addColumn.setContentDescription(contentDescription);
    }

    @Override
    public final void bindListener(WheelPickerListener wheelPickerListener) {
        WheelColumn wheelColumn = this.minuteColumn;
        if (wheelColumn == null) {
            wheelColumn = null;
        }
        wheelColumn.setLevel(0);
        WheelColumn wheelColumn2 = this.minuteColumn;
        (wheelColumn2 != null ? wheelColumn2 : null).setCallback(wheelPickerListener);
    }

    @Override
    public final long alignToGranularity(int granularity, long minTime, long maxTime, long time) {
        // One minute (60000 ms) is the unit that clampTime applies together with the granularity
        // and the bounds.
        return AbstractPickerDelegate.clampTime(60000, granularity, minTime, maxTime, time);
    }

    @Override
    public final long resolveTime(int column, long time, Object value) {
        // The column and the old time are ignored, and the picked minutes simply become
        // milliseconds. For example, 15 gives 900000. The product is computed as an int, so it
        // fits only up to 35791 minutes.
        return ((Number) value).intValue() * 60000;
    }

    @Override
    public final void updateColumns(int column, int granularity, long minTime, long maxTime, long time) {
        long millisPerMinute = 60000;
        long minMinutes = minTime / millisPerMinute;
        long maxMinutes = maxTime / millisPerMinute;
        long minutes = time / millisPerMinute;
        // There is only one column, so a selection, with column 0 or above, leaves the wheel as it
        // is.
        if (column < 0) {
            // Take bounds of 5 and 120 minutes. The range is built from 5..120, thinned by the
            // granularity, and buildRange returns the value to focus.
            Pair pair = AbstractPickerDelegate.buildRange(granularity, (int) minMinutes, (int) maxMinutes, (int) minutes);
            IntValueRange intRange = (IntValueRange) pair.getFirst();
            int intValue = ((Number) pair.getSecond()).intValue();
            WheelColumn wheelColumn = this.minuteColumn;
            if (wheelColumn == null) {
                wheelColumn = null;
            }
            ArrayList<ColumnData> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(intRange, 10));
            Iterator it = ((Iterable) intRange).iterator();
            while (it.hasNext()) {
                int nextInt = ((IntItemIterator) it).nextInt();
                // Each label is formatted as a minute amount by TimeUnitFormatter rather than as a
                // bare number.
                arrayList.add(new ColumnData(Integer.valueOf(nextInt), TimeUnitFormatter.format(nextInt, DateUnit.MINUTE)));
            }
            wheelColumn.setItems(arrayList, null);
            WheelColumn wheelColumn2 = this.minuteColumn;
            (wheelColumn2 != null ? wheelColumn2 : null).setCurrentFocusItem$tux_theme_release(intValue);
        }
    }
}
