package app.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TapDismissViewTest {
    @Test
    public void whileActiveReportsEachTapAndKeepsTouchesFromChildren() {
        TapDismissView view = new TapDismissView(RuntimeEnvironment.getApplication(), null);
        int[] taps = new int[1];
        int[] childTouches = new int[1];
        View child = new View(view.getContext());
        child.setOnTouchListener((v, e) -> ++childTouches[0] > 0);
        view.addView(child, 100, 100);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.setOnSingleTap(() -> {
            taps[0]++;
            return Unit.INSTANCE;
        });

        tap(view);
        assertEquals(0, taps[0]);
        assertEquals(2, childTouches[0]);

        view.setTapDismissActive(true);
        tap(view);
        assertEquals(1, taps[0]);
        assertEquals(2, childTouches[0]);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }
}
