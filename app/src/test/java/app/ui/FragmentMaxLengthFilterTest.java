package app.ui;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMaxLengthFilterTest {
    @Test
    public void keepsATextFieldWithinItsMaximumLength() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[] {new FragmentMaxLengthFilter(5, null)});
        field.setText("abcdefg");
        assertEquals("abcde", field.getText().toString());
        field.append("xy");
        assertEquals("abcde", field.getText().toString());
    }
}
