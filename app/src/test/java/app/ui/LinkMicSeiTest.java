package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LinkMicSeiTest {
    @Test
    public void readsTheSeiAppDataFromTheWireAndRefusesAMissingField() throws Exception {
        byte[] bytes = LinkMicSei3.ADAPTER.encode(new LinkMicSei3("{\"a\":1}", "[]", 720L, 1280L, "#000000", 2L));

        LinkMicSei3 read = LinkMicSei3.ADAPTER.decode(bytes);
        assertEquals("{\"a\":1}", read.app_data_json_string);
        assertEquals("[]", read.regions_json_string);
        assertEquals(Long.valueOf(720L), read.canvas_width);
        assertEquals(Long.valueOf(1280L), read.canvas_height);
        assertEquals("#000000", read.background_color);
        assertEquals(Long.valueOf(2L), read.app_data_sei_mode);

        AppDataBuilder builder = read.newBuilder();
        builder.canvas_height = null;
        assertThrows(IllegalStateException.class, builder::build);
    }
}
