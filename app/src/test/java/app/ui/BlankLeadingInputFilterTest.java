package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BlankLeadingInputFilterTest {
    @Test
    public void dropsABlankInsertionOnlyAtTheStart() {
        BlankLeadingInputFilter filter = new BlankLeadingInputFilter();
        assertEquals("", filter.filter("  ", 0, 2, null, 0, 0));
        assertNull(filter.filter("  ", 0, 2, null, 3, 3));
        assertNull(filter.filter(" a", 0, 2, null, 0, 0));
        assertNull(filter.filter("", 0, 0, null, 0, 0));
    }
}
