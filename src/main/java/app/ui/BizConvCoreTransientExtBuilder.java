/*
 * Mutable holder that decode fills and build turns into a BizConvCoreTransientExt.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt;
import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.squareup.wire.Message;

import java.util.List;

public final class BizConvCoreTransientExtBuilder extends Message.Builder<BizConvCoreTransientExt, BizConvCoreTransientExtBuilder> {
    /**
     * An empty mutable list to begin with, so decode can add elements; a message with no tag-1
     * record builds with an empty list.
     */
    public List<ExtField> fields = ListUtils15.newMutableList();

    @Override // com.squareup.wire.Message.Builder
    public BizConvCoreTransientExt build() {
        return new BizConvCoreTransientExt(this.fields, buildUnknownFields());
    }
}
