/*
 * Panel of three wheel pickers for a day offset, an hour and a minute, all measured against a base
 * calendar time. setSelectTimeMiles turns an absolute time into wheel positions. refreshRanges
 * then narrows the hour and minute bounds, so day 0 cannot start before the base time and day 30
 * cannot go past it. The year, month and day getters read the base calendar.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Calendar;

/**
 * 日/小时/分钟的选择面板
 */
public final class DateTimePickerView extends LinearLayout {

    public TimeChangeListener dateChangedListener;
    public final LayoutInflater layoutInflater;
    public WheelNumberPicker dayPicker;
    public WheelNumberPicker hourPicker;
    public WheelNumberPicker minutePicker;
    /**
     * Base time for the day 0 position; it must be set before refreshRanges or setSelectTimeMiles
     * runs, or they fail on a null calendar.
     */
    public Calendar calendar;

    /**
     * Sets a wheel to show values 0 to max, with five visible items, no wrap-around, and the
     * panel's selected and unselected colors.
     */
    public static void setupPicker(int max, WheelNumberPicker picker) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setPickerItemCount(5);
        picker.setWrapSelectorWheel(false);
        picker.setSelectedTextColor(R.color.b6);
        picker.setUnselectedTextColor(R.color.cv);
    }

    public final void refreshRanges() {
        int currentDay = dayPicker.getCurrentPosition();
        // Read before the hour range is clamped below, so the minute bounds depend on the hour
        // position from before this call.
        int currentHour = hourPicker.getCurrentPosition();
        Calendar calendar = this.calendar;
        int minHour = calendar.get(Calendar.HOUR_OF_DAY);
        int minMinute = calendar.get(Calendar.MINUTE);
        // 第 0 天从当前时间开始，第 30 天到当前时间为止
        TimeRange9 range;
        // Example: with a base time of 14:30 and the hour wheel at 14 on day 0, hours run 14 to 23
        // and minutes 30 to 59, while hour 15 opens minutes 0 to 59. On day 30 with the hour wheel
        // at 14, hours run 0 to 14 and minutes 0 to 30.
        switch (currentDay) {
            case 0:
                range = new TimeRange9(minHour, 23, currentHour > minHour ? 0 : minMinute, 59);
                break;
            case 30:
                range = new TimeRange9(0, minHour, 0, currentHour < minHour ? 59 : minMinute);
                break;
            default:
                range = new TimeRange9(0, 23, 0, 59);
                break;
        }

        hourPicker.setMinValue(range.minHour);
        hourPicker.setMaxValue(range.maxHour);
        // After the bounds change, the current position is clamped into them and requestLayout
        // redraws the wheel.
        if (hourPicker.getCurrentPosition() < range.minHour) {
            hourPicker.setCurrentPosition(range.minHour);
        }
        if (hourPicker.getCurrentPosition() > range.maxHour) {
            hourPicker.setCurrentPosition(range.maxHour);
        }
        hourPicker.requestLayout();
        minutePicker.setMinValue(range.minMinute);
        minutePicker.setMaxValue(range.maxMinute);
        if (minutePicker.getCurrentPosition() < range.minMinute) {
            minutePicker.setCurrentPosition(range.minMinute);
        }
        if (minutePicker.getCurrentPosition() > range.maxMinute) {
            minutePicker.setCurrentPosition(range.maxMinute);
        }
        minutePicker.requestLayout();
    }

    public final int getDayOfMonth() {
        Calendar calendar = this.calendar;
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public final int getMonth() {
        Calendar calendar = this.calendar;
        // Calendar months are zero-based, so one is added and January returns 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public final int getYear() {
        Calendar calendar = this.calendar;
        return calendar.get(Calendar.YEAR);
    }

    public final void setDateChangedListener(TimeChangeListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    public final void setSelectTimeMiles(long milles) {
        Calendar calendar = this.calendar;
        // The gap between the requested time and the base time is split into whole days, then
        // hours, then minutes by truncating float divisions.
        long gap = milles - calendar.getTimeInMillis();
        int day = (int) ((float) gap / ((float) DAY_IN_MILLS));
        int surplus = (int) ((float) gap - day * ((float) DAY_IN_MILLS));
        int hour = (int) ((float) surplus / ((float) HOUR_IN_MILLS));
        int surplus2 = (int) ((float) surplus - ((float) (HOUR_IN_MILLS * hour)));
        // Minutes are added to the base minute; a total past 60 carries into the hour, and an hour
        // past 24 carries into the day. Example: a base of 10:50 and a target 1 day, 2 hours and
        // 20 minutes later give 70 minutes, a carry of 1, hour 10+2+1=13, day 1 and minute 10.
        int hour2 = calendar.get(Calendar.MINUTE) + (int) ((float) surplus2 / ((float) 60000));
        int hour3 = (int) (((float) hour2) / 60.00f);
        int hour4 = (int) (calendar.get(Calendar.HOUR_OF_DAY) + hour + ((float) hour3));
        int hour5 = (int) (((float) hour4) / 24.00f);
        dayPicker.setCurrentPosition(day + hour5);
        hourPicker.setCurrentPosition((int) (((float) hour4) % 24.0f));
        minutePicker.setCurrentPosition((int) (((float) hour2) % 60.0f));
        // Ranges are recomputed after the positions change, so a day 0 or day 30 position also
        // clamps the hour and the minute.
        refreshRanges();
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor sets only the inflater; the pickers and the calendar are not assigned
        // here.
        this.layoutInflater = (LayoutInflater) SystemServiceHelper.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
    }

    private static final int HOUR_IN_MILLS = 3600000;
    private static final int DAY_IN_MILLS = 86400000;
}
