package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LayoutSeiContainerInfoTest {
    @Test
    public void readsTheCoHostLayoutFromTheWireAndRefusesOneWithoutItsRequiredFields() throws Exception {
        LayoutInsets insets = new LayoutInsets(1.0, 2.0, 3.0, 4.0);
        byte[] bytes = LayoutSeiContainerInfo.ADAPTER.encode(
                new LayoutSeiContainerInfo(null, "grid_2", 0.75, "multi", true, insets, 3L));

        LayoutSeiContainerInfo read = LayoutSeiContainerInfo.ADAPTER.decode(bytes);
        assertNull(read.layout_id);
        assertEquals("grid_2", read.layout_key);
        assertEquals(0.75, read.ratio, 0.0);
        assertEquals("multi", read.mode);
        assertTrue(read.has_split_line);
        assertEquals(4.0, read.custom_insets.bottom, 0.0);
        assertEquals(Long.valueOf(3L), read.dsl_version);

        byte[] keyOnly = {0x12, 0x01, 'k'}; // layout_key = "k" and nothing else
        try {
            LayoutSeiContainerInfo.ADAPTER.decode(keyOnly);
            fail("decoded a layout without ratio, mode, has_split_line and dsl_version");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("ratio"));
        }
    }
}
