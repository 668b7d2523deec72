package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapItemStateLoaderTest {
    @Test
    public void loadsStatesForAnyKindOfList() {
        Map<String, Counter> states = new HashMap<>();
        states.put("a", new Counter(2));
        MapItemStateLoader loader = new MapItemStateLoader(states);
        Map<String, Counter>[] loaded = new Map[1];
        loader.load(Arrays.asList("a", "b"), map -> {
            loaded[0] = map;
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(2, loaded[0].get("a").value);
        assertEquals(0, loaded[0].get("b").value);

        loaded[0] = null;
        loader.load(Collections.singletonList("a"), map -> {
            loaded[0] = map;
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(2, loaded[0].get("a").value);
    }
}
