package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AIToolAnimationEventTest {
    @Test
    public void anEventWithoutAGenerateTypeCanBeHashed() {
        // Mask 4 is not set, so generateType stays null.
        AIToolAnimationEvent event = new AIToolAnimationEvent(true, 120, 0);
        Set<AIToolAnimationEvent> events = new HashSet<>();
        events.add(event);

        assertTrue(events.contains(new AIToolAnimationEvent(true, 120, 0)));
        assertEquals(event.hashCode(), new AIToolAnimationEvent(true, 120, 0).hashCode());
    }
}
