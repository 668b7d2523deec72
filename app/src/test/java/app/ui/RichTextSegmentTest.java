package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okio.Buffer;
import org.junit.Test;

public class RichTextSegmentTest {
    @Test
    public void readsTheSegmentWithItsNestedImageAndDropsUnknownTags() throws Exception {
        // image: light_url "L" (tag 1), width 24 (tag 3), unknown varint tag 9
        Buffer image = new Buffer().writeByte(1 << 3 | 2).writeByte(1).writeUtf8("L")
                .writeByte(3 << 3).writeByte(24)
                .writeByte(9 << 3).writeByte(1);
        // key "k" (tag 1), key "k2" (tag 1 again), color "#fff" (tag 6), unknown tag 12, image (tag 9)
        Buffer wire = new Buffer().writeByte(1 << 3 | 2).writeByte(1).writeUtf8("k")
                .writeByte(1 << 3 | 2).writeByte(2).writeUtf8("k2")
                .writeByte(6 << 3 | 2).writeByte(4).writeUtf8("#fff")
                .writeByte(12 << 3).writeByte(7)
                .writeByte(9 << 3 | 2).writeByte((int) image.size()).write(image.readByteString());
        RichTextSegment read = RichTextSegment.ADAPTER.decode(wire.readByteArray());

        assertEquals("k2", read.key);
        assertEquals("#fff", read.color);
        assertNull(read.data);
        assertEquals("L", read.image.light_url);
        assertEquals(Long.valueOf(24), read.image.width);
        assertNull(read.image.dark_url);
        assertEquals(0, read.unknownFields().size());
    }
}
