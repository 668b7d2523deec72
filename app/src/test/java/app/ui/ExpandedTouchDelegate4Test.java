package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandedTouchDelegate4Test {
    @Test
    public void forwardsTouchesInTheExpandedAreaCentredOnTheTarget() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View target = new View(parent.getContext());
        parent.addView(target, new FrameLayout.LayoutParams(40, 40));
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 300);
        target.offsetLeftAndRight(100);
        target.offsetTopAndBottom(100);
        List<float[]> seen = new ArrayList<>();
        target.setOnTouchListener((v, e) -> seen.add(new float[] {e.getX(), e.getY()}));
        ExpandedTouchDelegate4 delegate = new ExpandedTouchDelegate4(new Rect(10, 10, 10, 10), target, parent);

        assertFalse(delegate.onTouchEvent(down(85, 85)));
        assertFalse(delegate.isInside);
        assertTrue(delegate.onTouchEvent(down(95, 145)));
        assertEquals(1, seen.size());
        assertEquals(20f, seen.get(0)[0], 0f);
        assertEquals(20f, seen.get(0)[1], 0f);

        target.setEnabled(false);
        assertFalse(delegate.onTouchEvent(down(120, 120)));
        assertEquals(1, seen.size());
    }

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
