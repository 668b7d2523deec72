/*
 * Title text view that appends a countdown to its original text. startCountdown stores the text,
 * paints it once and starts a one-second ticking timer. The timer's CountdownTickListener3
 * recomputes the remaining time on each tick and calls setCountdownTextView. Once the end is
 * within one second, the listener cancels the timer and runs the finish action.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownHolder2 extends TitleTextView {
    public HighlightCountDownTimer countDownTimer;
    public String originalText;

    public CountdownHolder2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.epx);
    }

    /**
     * j is the end time in seconds, since it is multiplied by 1000 and compared with
     * System.currentTimeMillis(). An end already in the past returns without calling either
     * callback.
     */
    public final void startCountdown(long j, Function0<Unit> function0, Function0<Unit> function02) {
        String obj;
        long j2 = 1000 * j;
        if (j2 - System.currentTimeMillis() < 0) {
            return;
        }
        // The start callback runs before the current text is captured, so any text it sets becomes
        // originalText.
        function0.invoke();
        CharSequence text = getText();
        if (text != null) {
            obj = text.toString();
        } else {
            obj = null;
        }
        this.originalText = obj;
        setCountdownTextView(j);
        // Any running timer is cancelled before the new one replaces it, so only one timer ticks
        // at a time.
        HighlightCountDownTimer highlightCountDownTimer = this.countDownTimer;
        if (highlightCountDownTimer != null) {
            highlightCountDownTimer.cancel();
        }
        // With a duration of Long.MAX_VALUE the timer never ends by itself; the listener is what
        // stops it.
        HighlightCountDownTimer countDownTimer = new HighlightCountDownTimer(Long.MAX_VALUE, 1000L, new CountdownTickListener3(j, this, function02));
        this.countDownTimer = countDownTimer;
        countDownTimer.start();
    }

    /**
     * j is the remaining time in milliseconds.
     */
    public final void setCountdownTextView(long j) {
        int i;
        String str;
        long j2 = 604800000;
        // Above 7 days (604800000 ms) the original text is shown with no countdown.
        if (j > j2) {
            ViewUtils.setVisible(this);
            setText(this.originalText);
            return;
        }
        long j3 = 259200000;
        // Above 3 days, the shown count is whole days plus one. For example, 4.5 days is 388800000
        // ms, which divides to 4 and shows 5; exactly 7 days shows 8.
        if (j > j3) {
            ViewUtils.setVisible(this);
            SimpleDateFormat simpleDateFormat = ClockUtil.dateFormat;
            long j4 = 86400000;
            i = (int) (j / j4);
            int i2 = i + 1;
            if (ViewUtils.hasText(this.originalText)) {
                StringBuilder sb = StringBuilderUtils.newStringBuilder();
                sb.append(this.originalText);
                sb.append(" · ");
                sb.append(ResourceUtils4.getStringFormatted(R.string.xlf, Integer.valueOf(i2)));
                str = StringBuilderUtils.build(sb);
            } else {
                str = ResourceUtils4.getStringFormatted(R.string.xlf, Integer.valueOf(i2));
            }
            setText(str);
            return;
        }
        long j5 = 1000;
        // Under 3 days, whole seconds go to formatDuration; for example, 90500 ms becomes 90.
        long j6 = j / j5;
        String str2 = ClockUtil.formatDuration(j6);
        ViewUtils.setVisible(this);
        if (ViewUtils.hasText(this.originalText)) {
            StringBuilder sb2 = StringBuilderUtils.newStringBuilder();
            sb2.append(this.originalText);
            sb2.append(" · ");
            sb2.append(str2);
            str2 = StringBuilderUtils.build(sb2);
        }
        setText(str2);
    }
}
