package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayout4Test {
    @Test
    public void wrapsChildrenIntoRowsAndTagsEachWithItsRow() {
        FlowLayout4 layout = new FlowLayout4(RuntimeEnvironment.getApplication(), null);
        layout.itemSpacing = 10;
        layout.lineSpacing = 5;
        View[] children = new View[4];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(layout.getContext());
            layout.addView(children[i], new ViewGroup.LayoutParams(40, 10));
        }
        children[2].setVisibility(View.GONE);
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        assertEquals(50, children[1].getLeft());
        assertEquals(0, children[1].getTop());
        assertEquals(-1, children[2].getTag(R.id.t4p));
        assertEquals(0, children[3].getLeft());
        assertEquals(15, children[3].getTop());
        assertEquals(1, children[3].getTag(R.id.t4p));
        assertEquals(2, layout.getRowCount());
    }
}
