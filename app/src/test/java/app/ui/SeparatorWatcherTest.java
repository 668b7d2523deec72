package app.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeparatorWatcherTest {
    @Test
    public void groupsTheDigitsCutsThemAtTheLimitAndKeepsTheCaretBehindTheTypedDigit() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new SeparatorWatcher(editText, 4, " ", 8));

        editText.setText("1234");
        editText.setSelection(4);
        editText.getText().append("5");
        assertEquals("1234 5", editText.getText().toString());
        assertEquals(6, editText.getSelectionStart());

        editText.setText("123456789012");
        assertEquals("1234 5678", editText.getText().toString());
    }
}
