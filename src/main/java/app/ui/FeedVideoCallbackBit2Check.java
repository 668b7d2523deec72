/*
 * Tests bit 2 of the raw setting; for example, 2 and 3 give true and 1 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedVideoCallbackBit2Check extends Lambda implements Function0 {

    public FeedVideoCallbackBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return (((Number) FeedVideoCallbackFlags.value.getValue()).intValue() & 2) == 2;
    }
}
