package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import okio.Buffer;

import org.junit.Test;

public class StreakImageTest {
    @Test
    public void readsTheImageFromTheWireAndSkipsUnknownTags() throws Exception {
        Buffer buffer = new Buffer();
        ProtoWriter writer = new ProtoWriter(buffer);
        ProtoAdapter.STRING.encodeWithTag(writer, 1, "https://light");
        ProtoAdapter.INT64.encodeWithTag(writer, 3, 120L);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, "ignored");
        ProtoAdapter.INT64.encodeWithTag(writer, 4, 80L);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, 6L);

        StreakImage image = StreakImage.ADAPTER.decode(buffer.readByteArray());

        assertEquals("https://light", image.light_url);
        assertNull(image.dark_url);
        assertEquals(Long.valueOf(120L), image.width);
        assertEquals(Long.valueOf(80L), image.height);
        assertEquals(Long.valueOf(6L), image.margin_right);
        assertEquals(0, image.unknownFields().size());
    }
}
