package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for AnimateRecord; build() makes an empty AnimateRecord.
 */
public final class AnimateRecordBuilder extends Message.Builder<AnimateRecord, AnimateRecordBuilder> {
    @Override
    public AnimateRecord build() {
        return new AnimateRecord();
    }
}
