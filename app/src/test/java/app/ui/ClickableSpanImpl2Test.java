package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickableSpanImpl2Test {
    @Test
    public void underlinesTheTextOnlyWhenAskedTo() {
        TextPaint plain = new TextPaint();
        new ClickableSpanImpl2(Color.BLUE, false, null).updateDrawState(plain);
        assertFalse(plain.isUnderlineText());

        TextPaint underlined = new TextPaint();
        new ClickableSpanImpl2(Color.BLUE, true, null).updateDrawState(underlined);
        assertTrue(underlined.isUnderlineText());
    }
}
