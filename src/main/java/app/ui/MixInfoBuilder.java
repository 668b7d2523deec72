package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type that MixInfo2 declares for Message.Builder; build() returns null.
 */
public final class MixInfoBuilder extends Message.Builder<MixInfo2, MixInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public MixInfo2 build() {
        return null;
    }
}
