package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FilteredInputFilterTest {
    @Test
    public void keepsOnlyAcceptedCharactersOrTheWholeTextWhenAllPass() {
        FilteredInputFilter digits = new FilteredInputFilter(Character::isDigit);
        assertEquals("12", digits.filter("a1b2", 0, 4, null, 0, 0).toString());
        assertEquals("2", digits.filter("a1b2", 2, 4, null, 0, 0).toString());
        assertNull(digits.filter("x42", 1, 3, null, 0, 0));
    }
}
