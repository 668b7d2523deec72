package app.ui;

import static org.junit.Assert.assertEquals;

import android.text.TextPaint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplitLayoutTest {
    @Test
    public void theCaretMovesOneCharacterLeftInsideTheSecondPart() {
        // The first line "ab\n" is the first part and "cd" the second.
        SplitLayout layout = new SplitLayout("ab\ncd", new TextPaint(), 300, 0, 0, false, 1.0f, 0.0f, 0, 0);
        assertEquals(3, layout.secondStart);

        assertEquals(4, layout.getOffsetToLeftOf(5));
        assertEquals(5, layout.getOffsetToRightOf(4));
    }

    @Test
    public void aPositionBelowASinglePartFallsOnItsLastLine() {
        SplitLayout layout = new SplitLayout("ab", new TextPaint(), 300, 0, 1000, false, 1.0f, 0.0f, 0, 0);

        assertEquals(layout.getLineCount() - 1, layout.getLineForVertical(layout.getHeight() + 10));
    }
}
