package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScalableTextView2Test {
    private static int ownFilters(InputFilter[] filters, InputFilter own) {
        int count = 0;
        for (InputFilter filter : filters) {
            if (filter instanceof TextInputFilter) {
                assertSame(own, filter);
                count++;
            }
        }
        return count;
    }

    @Test
    public void keepsOneInputFilterOfItsOwnHoweverOftenFiltersAreSet() {
        ScalableTextView2 view = new ScalableTextView2(RuntimeEnvironment.getApplication());
        InputFilter length = new InputFilter.LengthFilter(5);
        view.setFilters(new InputFilter[] {length});
        InputFilter own = view.inputFilterHelper.textFilter;
        assertEquals(1, ownFilters(view.getFilters(), own));
        assertTrue(java.util.Arrays.asList(view.getFilters()).contains(length));

        view.setFilters(view.getFilters());
        assertEquals(1, ownFilters(view.getFilters(), own));
    }
}
