package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bytedance.android.livesdkapi.message.BaseMessage;
import org.junit.Test;

public class SortedMessageListTest {
    private static BaseMessage message() {
        return new BaseMessage() {
        };
    }

    @Test
    public void keepsHigherPrioritiesFirstAndEqualOnesInArrivalOrder() {
        SortedMessageList list = new SortedMessageList();
        BaseMessage low = message();
        BaseMessage high = message();
        BaseMessage middle = message();
        BaseMessage secondLow = message();
        list.insert(low, 0);
        list.insert(high, 1000);
        list.insert(middle, 500);
        list.insert(secondLow, 0);

        assertEquals(4, list.messages.size());
        assertSame(high, list.messages.get(0).message);
        assertSame(middle, list.messages.get(1).message);
        assertSame(low, list.messages.get(2).message);
        assertSame(secondLow, list.messages.get(3).message);
    }
}
