/*
 * Wire protobuf message grouping five ImageModel2 references, one per avatar field, serialized by
 * the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AvatarSet extends Message<AvatarSet, AvatarSetBuilder> {
    public static final ProtoAdapter<AvatarSet> ADAPTER = new AvatarSetAdapter();
    /**
     * Each field holds its own ImageModel2 and nothing here links them, so callers must handle any
     * subset being null.
     */
    public ImageModel2 avatar_168x168;
    public ImageModel2 avatar_300x300;
    public ImageModel2 avatar_larger;
    public ImageModel2 avatar_medium;
    public ImageModel2 avatar_thumb;

    public AvatarSet() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final AvatarSetBuilder newTypedBuilder() {
        return null;
    }
}
