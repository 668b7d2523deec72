/*
 * Wire builder that gathers convKey and count and builds a StickerCreationResultEntity from them
 * and any retained unknown fields; neither value is checked for null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ConvKeyBuilder extends Message.Builder<StickerCreationResultEntity, ConvKeyBuilder> {
    public String convKey;
    public Long count;

    @Override // com.squareup.wire.Message.Builder
    public StickerCreationResultEntity build() {
        return new StickerCreationResultEntity(this.convKey, this.count, buildUnknownFields());
    }
}
