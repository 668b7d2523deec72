package app.ui;

import static org.junit.Assert.assertEquals;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagsHolderTest {
    @Test
    public void keepsTheLastAcceptedFlagsWithTheOnesBefore() {
        FlagsHolder holder = new FlagsHolder();
        holder.setFlags(4);
        holder.setFlags(5);
        holder.setFlags(4);

        assertEquals(4, holder.getFlags());
        assertEquals(new Pair<>(0, 4), holder.flagsState.getValue());
    }
}
