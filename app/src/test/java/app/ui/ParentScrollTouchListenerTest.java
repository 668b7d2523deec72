package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParentScrollTouchListenerTest {
    static final class Parent extends FrameLayout {
        Boolean disallowed;

        Parent(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallow) {
            disallowed = disallow;
        }
    }

    @Test
    public void holdsTheScrollParentOffForHorizontalDragsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        Parent parent = new Parent(context);
        parent.setId(R.id.qtl);
        FrameLayout middle = new FrameLayout(context);
        View child = new View(context);
        parent.addView(middle);
        middle.addView(child);
        ParentScrollTouchListener listener = new ParentScrollTouchListener();

        listener.onTouch(child, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(Boolean.TRUE, parent.disallowed);
        listener.onTouch(child, MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, 40, 0));
        assertEquals(Boolean.FALSE, parent.disallowed);
        listener.onTouch(child, MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 50, 12, 0));
        assertEquals(Boolean.TRUE, parent.disallowed);
        listener.onTouch(child, MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 50, 12, 0));
        assertEquals(Boolean.FALSE, parent.disallowed);
    }
}
