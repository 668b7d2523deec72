package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class StickerFinderTest {
    private static StickerItem2<Object> sticker(int id) {
        return () -> id;
    }

    @Test
    public void findsThePlacedStickerOfAnId() {
        StickerItem2<Object> first = sticker(3);
        StickerItem2<Object> second = sticker(7);
        List<StickerItem2<Object>> stickers = Arrays.asList(first, second);
        assertSame(second, StickerFinder.findStickerById(7, stickers));
        assertSame(first, StickerFinder.findStickerById(3, stickers));
        assertNull(StickerFinder.findStickerById(5, stickers));
    }
}
