package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioFrameLayoutTest {
    @Test
    public void widthFollowsTheHeightTimesTheRatio() {
        AspectRatioFrameLayout layout = new AspectRatioFrameLayout(RuntimeEnvironment.getApplication(), null);
        int height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), height);
        assertEquals(1080, layout.getMeasuredWidth());

        layout.setRatio(0f);
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), height);
        assertEquals(500, layout.getMeasuredWidth());
    }
}
