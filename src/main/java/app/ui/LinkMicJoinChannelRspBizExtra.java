/*
 * Models a protobuf message with two required enum fields, a layout at tag 1 and a show action at
 * tag 2, plus any unknown fields. Its static adapter does the wire work, and newBuilder copies all
 * three parts into a builder whose build rejects a missing field. Equality and hashing cover the
 * unknown fields and both enum values, and the hash is cached after first use.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicJoinChannelRspBizExtra extends Message<LinkMicJoinChannelRspBizExtra, LinkMicJoinChannelRspBizExtraBuilder> {
    /**
     * Assigned in the static block together with the two default constants.
     */
    public static final ProtoAdapter<LinkMicJoinChannelRspBizExtra> ADAPTER;
    /**
     * These defaults are constants only; neither the constructors nor the builder fill in a
     * missing value with them, and build rejects a missing value instead.
     */
    public static final LinkMicUserSettingShowAction DEFAULT_ANCHOR_NEW_FIX_MIC_NUM;
    public static final UserSettingLayout DEFAULT_ANCHOR_NEW_LAYOUT;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkmicUserSettingLayout#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final UserSettingLayout anchor_new_layout;
    @WireField(adapter = "link_mic_sdk.proto.LinkmicUserSettingShowAction#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicUserSettingShowAction anchor_new_fix_mic_num;

    static {
        ADAPTER = new LinkMicJoinChannelRspBizExtraAdapter();
        DEFAULT_ANCHOR_NEW_LAYOUT = UserSettingLayout.VAR_LINKMIC_USER_SETTING_LAYOUT_GRID;
        DEFAULT_ANCHOR_NEW_FIX_MIC_NUM = LinkMicUserSettingShowAction.VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CHECKED;
    }

    public LinkMicJoinChannelRspBizExtra(UserSettingLayout userSettingLayout, LinkMicUserSettingShowAction linkMicUserSettingShowAction) {
        this(userSettingLayout, linkMicUserSettingShowAction, ByteString.EMPTY);
    }

    /**
     * The two-argument form passes empty unknown fields, while this form takes the bytes kept from
     * decoding.
     */
    public LinkMicJoinChannelRspBizExtra(UserSettingLayout userSettingLayout, LinkMicUserSettingShowAction linkMicUserSettingShowAction, ByteString byteString) {
        super(ADAPTER, byteString);
        this.anchor_new_layout = userSettingLayout;
        this.anchor_new_fix_mic_num = linkMicUserSettingShowAction;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicJoinChannelRspBizExtra)) {
            return false;
        }
        LinkMicJoinChannelRspBizExtra linkMicJoinChannelRspBizExtra = (LinkMicJoinChannelRspBizExtra) obj;
        // Both fields are dereferenced, so they must be non-null, which build enforces. Because
        // unknown fields are compared too, two messages with equal fields but different extra
        // bytes are unequal.
        return unknownFields().equals(linkMicJoinChannelRspBizExtra.unknownFields()) && this.anchor_new_layout.equals(linkMicJoinChannelRspBizExtra.anchor_new_layout) && this.anchor_new_fix_mic_num.equals(linkMicJoinChannelRspBizExtra.anchor_new_fix_mic_num);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        // A value of 0 marks the cache as empty, so a hash that truly computes to 0 is recomputed
        // on every call.
        if (i == 0) {
            // Mixes the parts in order with factor 37: for unknown-fields hash u, layout hash a
            // and action hash b, the result is (u*37 + a)*37 + b.
            i = (((unknownFields().hashCode() * 37) + this.anchor_new_layout.hashCode()) * 37) + this.anchor_new_fix_mic_num.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public LinkMicJoinChannelRspBizExtraBuilder newBuilder() {
        LinkMicJoinChannelRspBizExtraBuilder linkMicJoinChannelRspBizExtraBuilder = new LinkMicJoinChannelRspBizExtraBuilder();
        linkMicJoinChannelRspBizExtraBuilder.anchorNewLayout = this.anchor_new_layout;
        linkMicJoinChannelRspBizExtraBuilder.anchorNewFixMicNum = this.anchor_new_fix_mic_num;
        linkMicJoinChannelRspBizExtraBuilder.addUnknownFields(unknownFields());
        return linkMicJoinChannelRspBizExtraBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", anchor_new_layout=");
        sb.append(this.anchor_new_layout);
        sb.append(", anchor_new_fix_mic_num=");
        sb.append(this.anchor_new_fix_mic_num);
        // Each field was appended with a leading ", ". Replacing the first two characters turns
        // that separator into the class name and brace, giving
        // LinkMicJoinChannelRspBizExtra{anchor_new_layout=..., anchor_new_fix_mic_num=...}.
        sb.replace(0, 2, "LinkMicJoinChannelRspBizExtra{");
        sb.append('}');
        return sb.toString();
    }
}
