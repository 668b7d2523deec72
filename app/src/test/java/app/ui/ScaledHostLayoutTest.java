package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaledHostLayoutTest {
    @Test
    public void measuredSizeIsInPixels() {
        ScaledHostLayout layout = new ScaledHostLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()), new FrameLayout.LayoutParams(120, 80));
        layout.setScale(1.5f);
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST);
        layout.measure(spec, spec);
        assertEquals(120, layout.getMeasuredWidthAndState());
        assertEquals(120, layout.getMeasuredHeightAndState());
    }
}
