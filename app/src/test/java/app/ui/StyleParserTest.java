package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StyleParserTest {
    @Test
    public void readsColorStyleAndSizeAfterTrimmingAndFallsBackOnUnknownValues() {
        assertEquals(1, StyleParser.parseColorStyle(" secondary "));
        assertEquals(2, StyleParser.parseColorStyle("constSecondary"));
        assertEquals(0, StyleParser.parseColorStyle("primary"));
        assertEquals(0, StyleParser.parseColorStyle(null));
        assertEquals(0, StyleParser.parseSize("tiny"));
        assertEquals(3, StyleParser.parseSize(" large"));
        assertEquals(2, StyleParser.parseSize("huge"));
    }
}
