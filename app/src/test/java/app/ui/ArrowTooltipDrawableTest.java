package app.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrowTooltipDrawableTest {
    @Test
    public void drawsABodyBelowAnArrowRisingAtTheGivenX() {
        ArrowTooltipDrawable drawable = new ArrowTooltipDrawable(0f, 4f, 20f, 10f, Color.BLUE, Color.BLUE, 50f);
        drawable.setBounds(0, 0, 200, 60);
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));

        assertEquals(Color.BLUE, bitmap.getPixel(100, 40));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 6));
        assertEquals(0, bitmap.getPixel(100, 6));
        assertEquals(0, bitmap.getPixel(0, 0));
    }
}
