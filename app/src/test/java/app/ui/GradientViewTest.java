package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientViewTest {
    @Test
    public void drawsItsColoursTopToBottom() {
        GradientView view = new GradientView(RuntimeEnvironment.getApplication());
        view.setGradientData(new GradientData(new int[] {Color.RED, Color.BLUE}, new float[] {0.5f, 1f}));
        view.layout(0, 0, 10, 100);
        Bitmap bitmap = Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(5, 20));
        int bottom = bitmap.getPixel(5, 99);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 50);
    }
}
