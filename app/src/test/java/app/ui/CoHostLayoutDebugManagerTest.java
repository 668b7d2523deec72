package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import kotlin.Pair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoHostLayoutDebugManagerTest {
    @After
    public void debugOff() {
        DebugFlags.enabled = false;
    }

    @Test
    public void keepsTheNewestTwentyStagesOnlyWhileDebugIsOn() {
        CoHostLayoutDebugManager manager = new CoHostLayoutDebugManager();
        manager.addStageData(Collections.singletonList(new Pair<>("stage", "off")));
        assertTrue(manager.getDebugStages().isEmpty());

        DebugFlags.enabled = true;
        for (int i = 0; i < 25; i++) {
            manager.addStageData(Collections.singletonList(new Pair<>("stage", String.valueOf(i))));
        }
        assertEquals(20, manager.getDebugStages().size());
        assertEquals("24", manager.getDebugStages().get(0).get(0).getSecond());
        assertEquals("5", manager.getDebugStages().get(19).get(0).getSecond());
    }
}
