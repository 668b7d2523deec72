package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RectOverlayViewTest {
    @Test
    public void colorsTheLeftRectangleByItsOwnSelection() {
        Rect none = new Rect(0, 0, 0, 0);
        RectOverlayView view = new RectOverlayView(RuntimeEnvironment.getApplication(),
                Arrays.asList(new Rect(0, 0, 10, 10), new Rect(10, 0, 20, 10), new Rect(20, 0, 30, 10),
                        new Rect(30, 0, 40, 10)),
                false, false, false, true, none, none, none);
        Bitmap bitmap = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));

        int left = bitmap.getPixel(35, 5);
        assertEquals(0, Color.green(left));
        assertTrue(Color.blue(left) > 0);
        int leftUp = bitmap.getPixel(25, 5);
        assertEquals(0, Color.blue(leftUp));
        assertTrue(Color.green(leftUp) > 0);
    }
}
