package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.ss.android.ugc.aweme.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaxSizeFrameLayoutTest {
    @Test
    public void capsItsMeasuredWidthAtTheXmlMaximum() {
        MaxSizeFrameLayout layout = new MaxSizeFrameLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxFrameWidth, "60px").build());
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY));

        assertEquals(60, layout.getMeasuredWidth());
        assertEquals(80, layout.getMeasuredHeight());
    }
}
