package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by CountdownConfig3. it builds an empty message.
 */
public final class CountdownConfigBuilder extends Message.Builder<CountdownConfig3, CountdownConfigBuilder> {
    @Override
    public CountdownConfig3 build() {
        return new CountdownConfig3();
    }
}
