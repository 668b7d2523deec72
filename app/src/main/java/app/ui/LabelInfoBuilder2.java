package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of LabelInfo3; it declares no fields, so build() makes an empty LabelInfo3.
 */
public final class LabelInfoBuilder2 extends Message.Builder<LabelInfo3, LabelInfoBuilder2> {
    @Override
    public LabelInfo3 build() {
        return new LabelInfo3();
    }
}
