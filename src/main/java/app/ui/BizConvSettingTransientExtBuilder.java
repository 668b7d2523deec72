/*
 * Holds the SettingExtField list and the unknown fields during decode or redact. build passes both
 * to a new BizConvSettingTransientExt.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingTransientExt;
import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.squareup.wire.Message;

import java.util.List;

public final class BizConvSettingTransientExtBuilder extends Message.Builder<BizConvSettingTransientExt, BizConvSettingTransientExtBuilder> {

    /**
     * Public so that the adapter appends decoded elements to it directly.
     */
    public List<SettingExtField> fields = ProtoInternal.newMutableList();

    @Override
    public final BizConvSettingTransientExt build() {
        return new BizConvSettingTransientExt(fields, buildUnknownFields());
    }
}
