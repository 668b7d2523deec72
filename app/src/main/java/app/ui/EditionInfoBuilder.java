package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for EditionInfo. It holds no fields, so build gives a new empty EditionInfo.
 */
public final class EditionInfoBuilder extends Message.Builder<EditionInfo, EditionInfoBuilder> {
    @Override
    public EditionInfo build() {
        return new EditionInfo();
    }
}
