package app.ui;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpanListenerMovementTest {
    private int clicks;

    @Test
    public void aTapOnASpanClicksItOnce() {
        SpannableString text = new SpannableString("link");
        text.setSpan(new PlainClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicks++;
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(300, 100));
        view.setText(text, TextView.BufferType.SPANNABLE);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
        Spannable buffer = (Spannable) view.getText();

        SpanListenerMovement.instance.onTouchEvent(view, buffer, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        SpanListenerMovement.instance.onTouchEvent(view, buffer, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));

        assertEquals(1, clicks);
    }
}
