package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BufferStartAdEventTest {
    @Test
    public void equalEventsCollapseInAHashSet() {
        Set<Object> events = new HashSet<>(Arrays.asList(new BufferStartAdEvent(), new BufferStartAdEvent()));

        assertEquals(1, events.size());
        assertTrue(events.contains(new BufferStartAdEvent()));
    }
}
