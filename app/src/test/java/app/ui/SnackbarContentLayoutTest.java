package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarContentLayoutTest {
    @Test
    public void stacksAWideActionBelowAMultiLineMessageAndKeepsAShortOneInline() {
        SnackbarContentLayout layout = new SnackbarContentLayout(RuntimeEnvironment.getApplication(), null);
        TextView message = new TextView(layout.getContext());
        message.setId(R.id.v0r);
        Button action = new Button(layout.getContext());
        action.setId(R.id.v0p);
        layout.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
        layout.addView(action, new LinearLayout.LayoutParams(300, -2));
        layout.onFinishInflate();
        layout.setMaxInlineActionWidth(100);
        int top = layout.getResources().getDimensionPixelSize(R.dimen.qe);
        int single = layout.getResources().getDimensionPixelSize(R.dimen.qd);

        message.setText("first line\nsecond line");
        measure(layout);
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        assertEquals(top, message.getPaddingTop());
        assertEquals(top - single, message.getPaddingBottom());

        message.setText("one line");
        measure(layout);
        assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
        assertEquals(single, message.getPaddingTop());
        assertEquals(single, message.getPaddingBottom());
    }

    private static void measure(LinearLayout layout) {
        layout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
