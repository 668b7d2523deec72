package app.ui;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResumePlayEventProperty3Test {
    @Test
    public void readsTheResumePlayEventOfTheCellEvents() {
        CellEvents events = new CellEvents();
        events.onResumePlayEvent = new OneShot<>("resume");
        events.adWebBottomBarGoForward = new OneShot<>("forward");
        assertSame(events.onResumePlayEvent, ResumePlayEventProperty3.INSTANCE.get(events));
    }
}
