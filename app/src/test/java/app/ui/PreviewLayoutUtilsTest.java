package app.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewLayoutUtilsTest {
    @Test
    public void fitsTheImageIntoTheCanvasCentredInTheFreeArea() {
        float density = UiUtils.dpToPx(1f, ServiceLocator.context);
        int screenWidth = 1000 + (int) (32 * density);
        int screenHeight = 1500 + (int) (190 * density);
        ImageSizeHelper.lastVideoSizeLimit = 0;
        ImageSizeHelper.videoSizeLimit = 0;

        // A square canvas in a 1000x1500 area, with an image twice as wide as high.
        Rect rect = PreviewLayoutUtils.computeImageRect(2f, screenWidth, 1f, screenHeight);
        assertEquals(1000, rect.width());
        assertEquals(500, rect.height());
        assertEquals((screenWidth - 1000) / 2, rect.left);
        assertEquals(500, rect.top);

        assertEquals(0.75f, PreviewLayoutUtils.computeScaleForRatio(1000, 750, 2), 0.0001f);
    }
}
