package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import org.junit.Test;

public class SafeMapGetTest {
    @Test
    public void nullMapGivesNull() {
        assertNull(SafeMapGet.getOrNull("seller_id", null));
        assertEquals("1", SafeMapGet.getOrNull("seller_id", Collections.singletonMap("seller_id", "1")));
    }
}
