package Y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ATListenerS9S0100002_2Test {
    @Test
    public void pressFadesTheTargetAndReleaseRestoresIt() {
        View touched = new View(RuntimeEnvironment.getApplication());
        View target = new View(RuntimeEnvironment.getApplication());
        ATListenerS9S0100002_2 listener = new ATListenerS9S0100002_2(0.9f, target, 0);

        assertFalse(listener.onTouch(touched, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.75f, target.getAlpha(), 0.001f);

        listener.onTouch(touched, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.9f, target.getAlpha(), 0.001f);
    }
}
