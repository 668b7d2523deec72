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
public class LoadingStripeDrawableTest {
    @Test
    public void drawsSlantedStripesOverItsBackground() {
        LoadingStripeDrawable drawable = new LoadingStripeDrawable(10f, Color.RED, 20f, Color.BLUE);
        drawable.setBounds(0, 0, 100, 20);
        Bitmap bitmap = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));

        assertEquals(6, drawable.stripeCount);
        assertEquals(Color.RED, bitmap.getPixel(19, 1));
        assertEquals(Color.BLUE, bitmap.getPixel(5, 1));
        // The shear moves the stripe left further down.
        assertEquals(Color.RED, bitmap.getPixel(11, 17));
        assertEquals(Color.BLUE, bitmap.getPixel(22, 17));
    }
}
