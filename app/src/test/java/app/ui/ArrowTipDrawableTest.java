package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrowTipDrawableTest {
    @Test
    public void drawsItsTintedTipScaledToItsBounds() {
        ArrowTipDrawable drawable = new ArrowTipDrawable();
        drawable.setTintList(ColorStateList.valueOf(Color.RED));
        drawable.setBounds(0, 0, 72, 18);
        Bitmap bitmap = Bitmap.createBitmap(72, 18, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));

        // The 36 x 9 viewport doubles: the tip's middle is filled, the corners below the edge are not.
        assertEquals(Color.RED, bitmap.getPixel(36, 8));
        assertEquals(Color.RED, bitmap.getPixel(36, 1));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(4, 16));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(68, 16));
    }
}
