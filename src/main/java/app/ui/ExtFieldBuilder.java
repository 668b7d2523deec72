/*
 * Mutable holder for field_id, conv_ext and version while ExtFieldAdapter decodes. None is
 * required, so build passes along any value still null.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.squareup.wire.Message;

import okio.ByteString;

public final class ExtFieldBuilder extends Message.Builder<ExtField, ExtFieldBuilder> {
    public ByteString convExt;
    public Integer fieldId;
    public Long version;

    @Override // com.squareup.wire.Message.Builder
    public ExtField build() {
        return new ExtField(this.fieldId, this.convExt, this.version, buildUnknownFields());
    }
}
