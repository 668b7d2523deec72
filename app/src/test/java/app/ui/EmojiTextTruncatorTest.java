package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextTruncatorTest {
    @Test
    public void keepsAnEmojiOutsideTheRecognisedRangeWhole() {
        // U+1F923 is a surrogate pair that emojiWidth does not recognise; it counts one.
        String text = "a\uD83E\uDD23bcdef";
        assertEquals("a\uD83E\uDD23b\u2026", EmojiTextTruncator.truncateWithEllipsis(2, text, "\u2026"));
    }
}
