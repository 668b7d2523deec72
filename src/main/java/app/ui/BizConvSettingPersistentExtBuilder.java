/*
 * Collects the repeated SettingExtField list and the unknown fields while a
 * BizConvSettingPersistentExt is decoded or redacted. build then passes both to the message
 * constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.squareup.wire.Message;

import java.util.List;

public final class BizConvSettingPersistentExtBuilder extends Message.Builder<BizConvSettingPersistentExt, BizConvSettingPersistentExtBuilder> {

    /**
     * It is public and mutable so that the adapter can append to it directly.
     */
    public List<SettingExtField> fields = ProtoInternal.newMutableList();

    @Override
    public final BizConvSettingPersistentExt build() {
        return new BizConvSettingPersistentExt(fields, buildUnknownFields());
    }
}
