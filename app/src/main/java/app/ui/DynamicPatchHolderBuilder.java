package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for DynamicPatchHolder. It holds no fields, so build gives a new empty DynamicPatchHolder.
 */
public final class DynamicPatchHolderBuilder
        extends Message.Builder<DynamicPatchHolder, DynamicPatchHolderBuilder> {
    @Override
    public DynamicPatchHolder build() {
        return new DynamicPatchHolder();
    }
}
