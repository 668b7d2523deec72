package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapBlurTest {
    @Test
    public void blurringAtScaleOneLeavesTheCallersBitmapUsable() {
        Bitmap mutable = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        mutable.eraseColor(Color.RED);
        Bitmap source = mutable.copy(Bitmap.Config.ARGB_8888, false);

        Bitmap blurred = BitmapBlur.scaleAndBlur(1.0f, source);

        assertNotSame(source, blurred);
        assertFalse(source.isRecycled());
        assertEquals(Color.RED, source.getPixel(4, 4));
        assertEquals(8, blurred.getWidth());
    }
}
