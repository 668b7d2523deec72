/*
 * Resolves the Material date picker calendar styles from the theme once and keeps them as
 * ready-made objects: four day styles, three year styles and a Paint for range fill. The
 * constructor obtains the MaterialCalendar attributes and reads every style id and the range
 * colour. It recycles the array before building any CalendarDayStyle, so the array is released
 * before any style objects are created.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.datepicker.MaterialCalendar;
import com.ss.android.ugc.aweme.app.R;

public final class MaterialCalendarStyles {

    public final CalendarDayStyle dayStyle;
    public final CalendarDayStyle dayInvalidStyle;
    public final CalendarDayStyle daySelectedStyle;
    public final CalendarDayStyle dayTodayStyle;

    public final CalendarDayStyle yearStyle;
    public final CalendarDayStyle yearSelectedStyle;
    public final CalendarDayStyle yearTodayStyle;

    public final Paint rangePaint;

    public MaterialCalendarStyles(Context context) {
        // The style passed here comes from ThemeAttrs2.resolveClassAttribute, called with a theme
        // attribute and MaterialCalendar's canonical class name.
        TypedArray styledAttributes =
                context.obtainStyledAttributes(
                        ThemeAttrs2.resolveClassAttribute(
                                context, com.ss.android.ugc.tiktok.lite.R.attr.evz, MaterialCalendar.class.getCanonicalName()),
                        R.styleable.MaterialCalendar);

        // An absent style yields 0, which is still handed to CalendarDayStyle.create below.
        final int dayStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0);

        final int dayInvalidStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0);
        final int daySelectedStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0);
        final int dayTodayStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0);
        // The colour list is read before the array is recycled, because it needs the live
        // TypedArray.
        ColorStateList rangeFillColor =
                StyledColorResolver.getColorStateList(context, styledAttributes,
                        R.styleable.MaterialCalendar_rangeFillColor);
        final int yearStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0);
        final int yearSelectedStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0);
        final int yearTodayStyleResId =
                styledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0);
        // Only plain int ids and the colour list are kept after this point, so nothing below
        // touches the recycled array.
        styledAttributes.recycle();

        // Each CalendarDayStyle is created from its id in the caller's context, in the same order
        // the ids were read.
        dayStyle = CalendarDayStyle.create(dayStyleResId, context);
        dayInvalidStyle = CalendarDayStyle.create(dayInvalidStyleResId, context);
        daySelectedStyle = CalendarDayStyle.create(daySelectedStyleResId, context);
        dayTodayStyle = CalendarDayStyle.create(dayTodayStyleResId, context);

        yearStyle = CalendarDayStyle.create(yearStyleResId, context);
        yearSelectedStyle = CalendarDayStyle.create(yearSelectedStyleResId, context);
        yearTodayStyle = CalendarDayStyle.create(yearTodayStyleResId, context);

        // The Paint is created once and shared, so every range fill uses the same colour.
        rangePaint = new Paint();
        // Only the default colour is used, so state-specific colours in rangeFillColor have no
        // effect; rangeFillColor must be non-null here.
        rangePaint.setColor(rangeFillColor.getDefaultColor());
    }

}
