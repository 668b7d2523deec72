package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PlaceholderUtilsTest {
    @Test
    public void findsPlaceholderKeysTwoLevelsDeepOnly() {
        assertTrue(PlaceholderUtils.containsPlaceholderKey(0, Collections.singletonMap(":uid", 1)));
        assertTrue(PlaceholderUtils.containsPlaceholderKey(0,
                Arrays.asList(Collections.singletonMap(":uid", 1))));
        assertFalse(PlaceholderUtils.containsPlaceholderKey(0,
                Arrays.asList(Arrays.asList(Collections.singletonMap(":uid", 1)))));
        assertFalse(PlaceholderUtils.containsPlaceholderKey(0, Collections.singletonMap("uid", ":v")));
    }
}
