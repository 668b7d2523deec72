package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LruCacheTest {
    @Test
    public void keepsTheSixteenNewestKeysAndUpdatesInPlace() {
        LruCache<Integer, StringBuilder> cache = new LruCache<>();
        for (int i = 0; i < 17; i++) {
            String text = "v" + i;
            cache.update(i, old -> new StringBuilder(text));
        }
        assertNull(cache.get(0));
        assertEquals("v16", cache.values().get(0).toString());
        assertEquals(16, cache.values().size());

        cache.update(5, old -> old.append("+"));
        assertEquals("v5+", cache.get(5).toString());
        assertEquals("v16", cache.values().get(0).toString());
    }
}
