package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the message's generics; it declares no fields.
 */
public final class LiveRelatedLabelInfoBuilder extends Message.Builder<LiveRelatedLabelInfo2, LiveRelatedLabelInfoBuilder> {
    @Override
    public LiveRelatedLabelInfo2 build() {
        return new LiveRelatedLabelInfo2();
    }
}
