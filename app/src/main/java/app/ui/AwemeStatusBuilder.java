package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AwemeStatus2; build() makes an empty AwemeStatus2.
 */
public final class AwemeStatusBuilder extends Message.Builder<AwemeStatus2, AwemeStatusBuilder> {
    @Override
    public AwemeStatus2 build() {
        return new AwemeStatus2();
    }
}
