package app.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagListLayoutTest {
    @Test
    public void aListPlacedRightOfItsParentsEdgeLaysNoTagPastItsWidth() {
        Context context = RuntimeEnvironment.getApplication();
        TagListLayout layout = new TagListLayout(context, null);
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(context), new ViewGroup.LayoutParams(40, 20));
        }
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20, MeasureSpec.EXACTLY));
        layout.layout(50, 0, 150, 20);

        for (int i = 0; i < layout.getChildCount(); i++) {
            assertTrue(layout.getChildAt(i).getRight() <= layout.getWidth());
        }
    }
}
