package app.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ss.android.ugc.aweme.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundIndicatorViewTest {
    @Test
    public void measuresItsDotsAndMarksThePageWrappedOntoThem() {
        RoundIndicatorView view = new RoundIndicatorView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.ri_size, "10px").addAttribute(R.attr.ri_space, "4px")
                        .addAttribute(R.attr.ri_default_color, "#ff0000ff")
                        .addAttribute(R.attr.ri_selected_color, "#ff00ff00")
                        .addAttribute(R.attr.ri_count, "3").build());
        view.measure(0, 0);
        assertEquals(38, view.getMeasuredWidth());
        assertEquals(10, view.getMeasuredHeight());

        // page 4 of a pager falls on dot 1 of 3
        new RoundIndicatorPageListener(view).onPageSelected(4);
        view.layout(0, 0, 38, 10);
        Bitmap bitmap = Bitmap.createBitmap(38, 10, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
        assertEquals(Color.GREEN, bitmap.getPixel(19, 5));
        assertEquals(Color.BLUE, bitmap.getPixel(33, 5));
        assertEquals(0, bitmap.getPixel(12, 5));
    }
}
