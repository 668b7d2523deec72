package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okio.Buffer;
import org.junit.Test;

public class ParamItemAdapterTest {
    @Test
    public void readsKeyAndValueFromTheWireAndSkipsUnknownTags() throws Exception {
        ParamItem2 item = new ParamItem2();
        item.param_key = "ab";
        item.param_value = "xyz";
        byte[] bytes = ParamItem2.ADAPTER.encode(item);
        assertEquals(ParamItem2.ADAPTER.encodedSize(item), bytes.length);

        // tag 3 (varint 7) is unknown to the adapter and is dropped
        Buffer wire = new Buffer().write(bytes).writeByte(3 << 3).writeByte(7);
        ParamItem2 read = ParamItem2.ADAPTER.decode(wire.readByteArray());
        assertEquals("ab", read.param_key);
        assertEquals("xyz", read.param_value);

        assertNull(ParamItem2.ADAPTER.decode(new byte[0]).param_key);
    }
}
