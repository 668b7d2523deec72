package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ProEventInterceptStateTest {
    @Test
    public void statesWithDifferentValuesDiffer() {
        assertEquals(new ProEventInterceptState(), new ProEventInterceptState(0));
        assertNotEquals(new ProEventInterceptState(0), new ProEventInterceptState(1));
        assertEquals("ProEventInterceptState(init=1)", new ProEventInterceptState(1).toString());
    }
}
