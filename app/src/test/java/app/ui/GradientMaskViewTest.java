package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GradientMaskViewTest {
    @Test
    public void collapsingToZeroHeightDropsTheMask() {
        GradientMaskView view = new GradientMaskView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 50);
        assertNotNull(view.maskBitmap);

        view.layout(0, 0, 100, 0);

        assertNull(view.maskBitmap);
    }
}
