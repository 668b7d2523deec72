package app.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PillLabelSpanTest {
    @Test
    public void drawsThePillPaddedOnTheSideItIsAlignedTo() {
        PillLabelSpan span = new PillLabelSpan(Color.RED, Color.WHITE, 20f, 30f, 10f, 0f, false);
        Paint paint = new Paint();
        String text = "NEW";
        int width = span.getSize(paint, text, 0, 3, null);
        TextPaint sized = new TextPaint();
        sized.setTextSize(20f);
        assertEquals((int) sized.measureText(text), width);

        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        span.draw(new Canvas(bitmap), text, 0, 3, 50f, 0, 40, 60, paint);
        // the pill spans x 50..50+width+20 and y 15..45; above and left of it stays empty
        assertEquals(Color.RED, bitmap.getPixel(52, 17));
        assertEquals(Color.RED, bitmap.getPixel(50 + width + 18, 43));
        assertEquals(0, bitmap.getPixel(52, 10));
        assertEquals(0, bitmap.getPixel(45, 30));
    }
}
