/*
 * Mutable holder that decode fills and build turns into a BizConvCorePersistentExt.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.squareup.wire.Message;

import java.util.List;

public final class BizConvCorePersistentExtBuilder extends Message.Builder<BizConvCorePersistentExt, BizConvCorePersistentExtBuilder> {
    /**
     * Starts as an empty mutable list so decode can append one entry per tag-1 record; if none
     * arrive, build gets an empty list.
     */
    public List<ExtField> fields = ListUtils15.newMutableList();

    @Override // com.squareup.wire.Message.Builder
    public BizConvCorePersistentExt build() {
        return new BizConvCorePersistentExt(this.fields, buildUnknownFields());
    }
}
