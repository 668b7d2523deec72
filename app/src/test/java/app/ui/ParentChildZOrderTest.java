package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ParentChildZOrderTest {
    @Test
    public void readsTheOrderFromTheWireAndRefusesAMissingField() throws Exception {
        // tags 1, 2, 3 as varints (parent 7, child 300, z_order 2), then an unknown tag 9
        byte[] bytes = {0x08, 7, 0x10, (byte) 0xAC, 0x02, 0x18, 2, 0x48, 1};
        ParentChildZOrder read = (ParentChildZOrder) ParentChildZOrder.ADAPTER.decode(bytes);
        assertEquals(Long.valueOf(7L), read.parent);
        assertEquals(Long.valueOf(300L), read.child);
        assertEquals(Long.valueOf(2L), read.z_order);
        assertEquals(2, read.unknownFields().size());

        assertThrows(IllegalStateException.class, () -> ParentChildZOrder.ADAPTER.decode(new byte[] {0x08, 7}));
    }
}
