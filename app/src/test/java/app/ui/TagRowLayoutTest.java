package app.ui;

import static org.junit.Assert.assertEquals;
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
public class TagRowLayoutTest {
    /** Three tags of 40 x 20 px. */
    private static TagRowLayout rowOfThreeTags() {
        Context context = RuntimeEnvironment.getApplication();
        TagRowLayout row = new TagRowLayout(context, null);
        for (int i = 0; i < 3; i++) {
            row.addView(new View(context), new ViewGroup.LayoutParams(40, 20));
        }
        return row;
    }

    @Test
    public void aRowPlacedRightOfItsParentsEdgeLaysNoTagPastItsWidth() {
        TagRowLayout row = rowOfThreeTags();
        row.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20, MeasureSpec.EXACTLY));
        row.layout(50, 0, 150, 20);

        for (int i = 0; i < row.getChildCount(); i++) {
            assertTrue(row.getChildAt(i).getRight() <= row.getWidth());
        }
    }

    @Test
    public void aRowOfUnspecifiedHeightIsAsTallAsItsTags() {
        TagRowLayout row = rowOfThreeTags();
        row.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        assertEquals(20, row.getMeasuredHeight());
    }
}
