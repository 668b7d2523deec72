package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageChangeGuardTest {
    @Test
    public void aFreshGuardAdoptsTheFirstSelectedPage() {
        PageChangeGuard guard = new PageChangeGuard();
        guard.onPageSelected(2);
        assertEquals(2, guard.selectedPage);
        guard.onPageSelected(2);
        assertEquals(2, guard.selectedPage);
    }
}
