package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class BatchingListUpdateCallbackTest {
    @Test
    public void mergesTouchingUpdatesOfOneKindAndSendsTheRestInOrder() {
        List<String> calls = new ArrayList<>();
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(new ListUpdateCallback() {
            public void onInserted(int position, int count) { calls.add("insert " + position + "+" + count); }
            public void onRemoved(int position, int count) { calls.add("remove " + position + "+" + count); }
            public void onMoved(int from, int to) { calls.add("move " + from + ">" + to); }
            public void onChanged(int position, int count, Object payload) { calls.add("change " + position + "+" + count + " " + payload); }
        });
        batching.onInserted(5, 2);
        batching.onInserted(7, 1);
        batching.onRemoved(4, 1);
        batching.onRemoved(3, 2);
        batching.onChanged(2, 3, "p");
        batching.onChanged(4, 4, "p");
        batching.onChanged(8, 1, "q");
        batching.onMoved(1, 0);
        batching.flush();

        assertEquals(Arrays.asList("insert 5+3", "remove 3+3", "change 2+6 p", "change 8+1 q", "move 1>0"), calls);
    }
}
