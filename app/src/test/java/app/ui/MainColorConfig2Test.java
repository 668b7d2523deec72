package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bytedance.fly_main_color.FlyMainColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainColorConfig2Test {
    @Test
    public void ranksMainColorsAndReextractsOnEachSetting() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 0; x < 4; x++) {
            bitmap.setPixel(x, 3, Color.BLUE);
        }
        MainColorConfig2 config = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null));

        assertEquals(Color.RED, (int) config.getPrimaryColor());
        assertEquals(Color.BLUE, (int) config.getSecondaryColor());
        // A merging tolerance wider than red and blue lie apart leaves one colour.
        config.setChromaWeight(1000f);
        assertEquals(1, config.count);
        assertEquals(Color.RED, (int) config.getPrimaryColor());
        assertNull(config.getSecondaryColor());
    }
}
