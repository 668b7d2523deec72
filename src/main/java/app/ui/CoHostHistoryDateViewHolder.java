/*
 * Binds a history time-header item to a text view, labeling its start time relative to now and
 * setting the view's top margin. A start in the current year gets one of two string resources when
 * it falls today or on the day before, and otherwise a month-and-day label; a start in another
 * year also shows the year. Nothing is bound when the item view is not a ScalableTextView2.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class CoHostHistoryDateViewHolder extends BaseViewHolder7<TimeHeaderItem> {
    public final ScalableTextView2 dateView;

    @Override
    public final String getName() {
        return "CoHostHistoryDateViewHolder";
    }

    public CoHostHistoryDateViewHolder(View itemView) {
        super(itemView);
        // Null when the inflated view is some other type, and bindItem then does nothing.
        this.dateView = itemView instanceof ScalableTextView2 ? (ScalableTextView2) itemView : null;
    }

    @Override
    public final void bindItem(List<? extends Object> payloads, int position, TimeHeaderItem item) {
        String text;
        ScalableTextView2 scalableTextView2 = this.dateView;
        if (scalableTextView2 != null) {
            long now = TimeUtils5.now();
            long startTimeMs = item.startTimeMs;
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.setTime(new Date(startTimeMs));
            // Index 1 is Calendar.YEAR; the same calendar instance is reused for the start and for
            // now, both in the default time zone.
            int startYear = curCalendar.get(1);
            curCalendar.setTime(new Date(now));
            int currentYear = curCalendar.get(1);
            if (currentYear == startYear) {
                if (Clock.isSameDay(item.startTimeMs, now)) {
                    text = ResourceUtils4.getStringResource(R.string.usi);
                } else {
                    long startTimeMs2 = item.startTimeMs;
                    Calendar curCalendar2 = Calendar.getInstance();
                    curCalendar2.setTime(new Date(startTimeMs2));
                    // one day later (Calendar.DAY_OF_YEAR)
                    curCalendar2.add(6, 1);
                    // Adding one day to the start and matching the result against today selects a
                    // start on the previous calendar day.
                    if (Clock.isSameDay(curCalendar2.getTime().getTime(), now)) {
                        text = ResourceUtils4.getStringResource(R.string.usj);
                    } else {
                        long startTimeMs3 = item.startTimeMs;
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d");
                        dateFormat.setTimeZone(TimeZone.getDefault());
                        text = dateFormat.format(new Date(startTimeMs3));
                    }
                }
            } else {
                long startTimeMs4 = item.startTimeMs;
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMM d,yyyy");
                dateFormat2.setTimeZone(TimeZone.getDefault());
                text = dateFormat2.format(new Date(startTimeMs4));
            }
            scalableTextView2.setText(text);
        }
        ScalableTextView2 scalableTextView22 = this.dateView;
        if (scalableTextView22 != null) {
            // Items with showDate set get 8 dp of top spacing and the rest get 24 dp, converted to
            // pixels.
            LiveUtilsKt.setTopMargin(ViewHider.dpToPx(item.showDate ? 8 : 24), scalableTextView22);
        }
    }
}
