/*
 * Shows a remaining duration in milliseconds as hours, minutes and seconds joined by colon spans,
 * with an hour part that can grow past 23. The duration is formatted as a GMT time of day and read
 * back as three parts. The hour part is then corrected for whole days, and the parts are appended
 * in an order that follows the layout direction. A zero or negative duration clears the text.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.tux.input.TuxTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.a0;

public final class CountdownSegmentView extends TuxTextView {
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

    public CountdownSegmentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // GMT keeps the format from adding a local zone offset, so a millisecond count reads as
        // elapsed time: 3,723,000 ms gives "01:02:03".
        this.timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public final void setCountdownTimeMillis(long j) {
        if (j > 0) {
            String format = this.timeFormat.format(new Date(j));
            String[] strArr = {":"};
            List split = a0.LJJLI(format, strArr, 0, 6);
            // Index 0 is treated as the hour part (days are added to it below), index 1 as minutes
            // and index 2 as seconds.
            Object firstContent = ListProtector.get(split, 0);
            Object middleContent = ListProtector.get(split, 1);
            Object firstContent2 = ListProtector.get(split, 2);
            // The hour field wraps at a day, so whole days are added back as hours
            if (j >= 86_400_000) {
                // Example: 90,000,000 ms (25 hours) formats as "01:00:00"; 90,000,000 / 86,400,000
                // is 1 whole day, so the hour part becomes 1 + 24 = "25".
                firstContent = String.valueOf(CastLongProtector.parseLong((String) firstContent) + (j / 86_400_000) * 24);
            }
            SpannableText spannableText = new SpannableText(":");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // In right-to-left layouts the parts are appended seconds first, so the builder holds
            // seconds, minutes, hours in that order.
            if (ViewPaddingUtils.isRtl(getContext())) {
                spannableStringBuilder.append((CharSequence) firstContent2);
                spannableStringBuilder.append(spannableText);
                spannableStringBuilder.append((CharSequence) middleContent);
                spannableStringBuilder.append(spannableText);
                spannableStringBuilder.append((CharSequence) firstContent);
            } else {
                spannableStringBuilder.append((CharSequence) firstContent);
                spannableStringBuilder.append(spannableText);
                spannableStringBuilder.append((CharSequence) middleContent);
                spannableStringBuilder.append(spannableText);
                spannableStringBuilder.append((CharSequence) firstContent2);
            }
            setText(spannableStringBuilder);
            return;
        }
        // Zero or negative durations leave the view empty rather than showing "00:00:00".
        setText("");
    }
}
