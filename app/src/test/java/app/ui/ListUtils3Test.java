package app.ui;

import static org.junit.Assert.assertNull;

import java.util.AbstractList;
import java.util.List;

import org.junit.Test;

public class ListUtils3Test {
    @Test
    public void subListSafeGivesNullWhenTheListFails() {
        List<Integer> failing = new AbstractList<Integer>() {
            @Override
            public Integer get(int index) {
                return index;
            }

            @Override
            public int size() {
                return 4;
            }

            @Override
            public List<Integer> subList(int from, int to) {
                throw new IllegalStateException("changed while read");
            }
        };
        assertNull(ListUtils3.subListSafe(0, 2, failing));
    }
}
