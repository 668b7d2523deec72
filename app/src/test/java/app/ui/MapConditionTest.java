package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapConditionTest {
    @Test
    public void comparesDecisionMapsEntryByEntry() {
        Map<String, Object> withNull = new HashMap<>();
        withNull.put("a", null);
        MapCondition one = new MapCondition(Collections.singletonMap("a", 1));

        assertTrue(one.isSameValueAs(new MapCondition(Collections.singletonMap("a", 1))));
        assertFalse(one.isSameValueAs(new MapCondition(Collections.singletonMap("a", 2))));
        assertFalse(one.isSameValueAs(new MapCondition(Collections.emptyMap())));
        assertFalse(new MapCondition(withNull).isSameValueAs(new MapCondition(withNull)));
        assertFalse(one.isSameValueAs(new DecisionResult2("", false)));
    }
}
