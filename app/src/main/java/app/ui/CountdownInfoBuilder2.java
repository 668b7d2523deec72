package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by CountdownInfo3. it builds an empty message.
 */
public final class CountdownInfoBuilder2 extends Message.Builder<CountdownInfo3, CountdownInfoBuilder2> {
    @Override
    public CountdownInfo3 build() {
        return new CountdownInfo3();
    }
}
