package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for PatchData. It holds no fields, so build gives a new empty PatchData.
 */
public final class PatchDataBuilder extends Message.Builder<PatchData, PatchDataBuilder> {
    @Override
    public PatchData build() {
        return new PatchData();
    }
}
