package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextRulesTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void stripsNewlinesFromTypedText() {
        assertNull(NewlineStripFilter.INSTANCE.filter("ab", 0, 2, null, 0, 0));
        assertEquals("ab", NewlineStripFilter.INSTANCE.filter("a\nb\n", 0, 4, null, 0, 0).toString());
    }

    @Test
    public void acceptsOnlyFinishedMp4Files() throws Exception {
        assertTrue(Mp4FileFilter.INSTANCE.accept(dir.newFile("clip.mp4")));
        assertFalse(Mp4FileFilter.INSTANCE.accept(dir.newFile("temp_clip.mp4")));
        assertFalse(Mp4FileFilter.INSTANCE.accept(dir.newFile("clip.jpg")));
        assertFalse(Mp4FileFilter.INSTANCE.accept(new File(dir.getRoot(), "gone.mp4")));
    }

    @Test
    public void prefixesKeysThatLackMinis() {
        HashMap<String, Object> map = new HashMap<>();
        MinisPrefixedMapPutter<String, Object> putter = new MinisPrefixedMapPutter<>(map);
        putter.accept("id", 1);
        putter.accept("minis_scene", 2);
        assertEquals(1, map.get("minis_id"));
        assertEquals(2, map.get("minis_scene"));
    }
}
