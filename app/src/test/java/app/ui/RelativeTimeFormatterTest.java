package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelativeTimeFormatterTest {
    @Test
    public void showsHowLongAgoInWholeMinutesHoursAndDays() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("5m ago", RelativeTimeFormatter.formatRelativeTime(context, 0L, 5 * 60000L + 59999L));
        assertEquals("2h ago", RelativeTimeFormatter.formatRelativeTime(context, 0L, 2 * 3600000L));
        assertEquals("7d ago", RelativeTimeFormatter.formatRelativeTime(context, 0L, 7 * 86400000L + 1000L));
    }
}
