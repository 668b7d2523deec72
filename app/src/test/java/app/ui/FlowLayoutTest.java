package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    /** Three 60 px wide children in a 100 px row, 40, 40 and 10 px high, one to a row. */
    private static FlowLayout layoutOfThreeRows() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        layout.setSpaceV(5);
        for (int height : new int[] {40, 40, 10}) {
            layout.addView(new View(layout.getContext()), new ViewGroup.MarginLayoutParams(60, height));
        }
        return layout;
    }

    private static void measure(FlowLayout layout) {
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Test
    public void rowsOfDifferentHeightsGetOneGapBetweenEach() {
        FlowLayout layout = layoutOfThreeRows();
        measure(layout);

        assertEquals(40 + 40 + 10 + 2 * 5, layout.getMeasuredHeight());
    }

    @Test
    public void maxLineKeepsTheGapsOfTheRowsShown() {
        FlowLayout layout = layoutOfThreeRows();
        layout.setMaxLine(2);
        measure(layout);

        assertEquals(40 + 40 + 5, layout.getMeasuredHeight());
    }
}
