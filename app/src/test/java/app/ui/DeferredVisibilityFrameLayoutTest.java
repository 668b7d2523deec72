package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredVisibilityFrameLayoutTest {
    @Test
    public void holdsVisibleUntilContentIsReady() {
        DeferredVisibilityFrameLayout frame = new DeferredVisibilityFrameLayout(RuntimeEnvironment.getApplication(), null);
        frame.setContentReady(false);
        frame.setVisibility(View.VISIBLE);
        assertEquals(View.GONE, frame.getVisibility());

        frame.setContentReady(true);
        assertEquals(View.VISIBLE, frame.getVisibility());

        frame.setVisibility(View.GONE);
        assertEquals(View.GONE, frame.getVisibility());
        frame.setVisibility(View.INVISIBLE);
        assertEquals(View.INVISIBLE, frame.getVisibility());
    }
}
