package app.ui;

import static org.junit.Assert.assertEquals;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.junit.Test;

public class WritableValueHolderTest {
    @Test
    public void aChannelAnswersItsKeysInitialValueUntilTheFirstWrite() {
        DataChannel channel = new DataChannel();
        assertEquals(Boolean.FALSE, channel.get(BooleanSubject.class));
        channel.put(BooleanSubject.class, null);
        assertEquals(null, channel.get(BooleanSubject.class));
    }
}
