package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import okio.Buffer;
import org.junit.Test;

public class FatalItemsResponseTest {
    @Test
    public void readsIdsInWireOrderAndSkipsUnknownTags() throws Exception {
        // now=5 (tag 1), logid "L" (tag 2), ids "a", "bc", "a" (tag 3), unknown varint tag 4
        Buffer wire = new Buffer().writeByte(1 << 3).writeByte(5)
                .writeByte(2 << 3 | 2).writeByte(1).writeUtf8("L")
                .writeByte(3 << 3 | 2).writeByte(1).writeUtf8("a")
                .writeByte(4 << 3).writeByte(9)
                .writeByte(3 << 3 | 2).writeByte(2).writeUtf8("bc")
                .writeByte(3 << 3 | 2).writeByte(1).writeUtf8("a");
        FatalItemsResponse read = FatalItemsResponse.ADAPTER.decode(wire.readByteArray());
        assertEquals(Long.valueOf(5), read.now);
        assertEquals("L", read.logid);
        assertEquals(Arrays.asList("a", "bc", "a"), read.fatal_item_ids);
        assertEquals(0, new FatalItemsResponse().fatal_item_ids.size());

        byte[] again = FatalItemsResponse.ADAPTER.encode(read);
        assertEquals(FatalItemsResponse.ADAPTER.encodedSize(read), again.length);
        assertEquals(read.fatal_item_ids, FatalItemsResponse.ADAPTER.decode(again).fatal_item_ids);
    }
}
