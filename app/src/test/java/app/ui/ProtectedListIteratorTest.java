package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ProtectedListIteratorTest {
    @Test
    public void setReplacesTheElementJustReturned() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ProtectedListIterator<String> it = new ProtectedListIterator<>(list, 0);
        it.next();
        it.set("A");
        assertEquals(Arrays.asList("A", "b", "c"), list);

        it.next();
        it.next();
        it.set("C");
        assertEquals(Arrays.asList("A", "b", "C"), list);

        it.previous();
        it.set("c");
        assertEquals(Arrays.asList("A", "b", "c"), list);
    }
}
