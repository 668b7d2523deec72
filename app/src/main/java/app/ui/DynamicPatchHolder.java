/*
 * Wire message carrying one PatchData at tag 1; the shared DynamicPatchHolderAdapter does all
 * encoding and decoding, and construction leaves unknown fields empty.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DynamicPatchHolder extends Message<DynamicPatchHolder, DynamicPatchHolderBuilder> {
    public static final ProtoAdapter<DynamicPatchHolder> ADAPTER = new DynamicPatchHolderAdapter();

    /**
     * Null means tag 1 is absent from the output.
     */
    public PatchData dynamic_patch;

    public DynamicPatchHolder() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public DynamicPatchHolderBuilder newTypedBuilder() {
        return null;
    }
}
