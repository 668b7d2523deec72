/*
 * Holds an immutable protobuf message of five required values: invoke_id, the applier user,
 * reply_type, scene_version and layout_id. It also carries an optional nested
 * LinkMicMultiLiveBizPermitParams at tag 6 and unknown bytes. LinkMicPermitParamAdapter encodes
 * and decodes it, and LinkMicPermitParamBuilder checks the required values and assembles it.
 * biz_params is the only field allowed to be null, so equals, hashCode and toString each handle
 * that case separately.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPermitParam2 extends Message<LinkMicPermitParam2, LinkMicPermitParamBuilder> {

    public static final ProtoAdapter<LinkMicPermitParam2> ADAPTER;

    /**
     * These hold the proto defaults: the agree status's UNKNOWN constant and zero. The shown
     * build() never substitutes them for missing values.
     */
    public static final LinkMicAgreeStatus DEFAULT_REPLY_TYPE;

    public static final Long DEFAULT_SCENE_VERSION;

    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLinkUser2 applier;

    /**
     * This field is optional, so it has no REQUIRED label and may be null.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizPermitParams#ADAPTER", tag = 6)
    public final LinkMicMultiLiveBizPermitParams biz_params;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String invoke_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 5)
    public final String layout_id;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicAgreeStatus#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LinkMicAgreeStatus reply_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long scene_version;

    static {
        // The adapter is assigned first in class initialization, so constructors can pass it to
        // the base class.
        final ProtoAdapter<LinkMicPermitParam2> protoAdapter = new LinkMicPermitParamAdapter();
        ADAPTER = protoAdapter;
        DEFAULT_REPLY_TYPE = LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_UNKNOWN;
        DEFAULT_SCENE_VERSION = 0L;
    }

    public LinkMicPermitParam2(String str, LinkMicLinkUser2 linkMicLinkUser2, LinkMicAgreeStatus linkMicAgreeStatus, Long l, String str2, LinkMicMultiLiveBizPermitParams linkMicMultiLiveBizPermitParams) {
        // Arguments follow tag order 1 to 6, and this form carries no unknown bytes.
        this(str, linkMicLinkUser2, linkMicAgreeStatus, l, str2, linkMicMultiLiveBizPermitParams, ByteString.EMPTY);
    }

    public LinkMicPermitParam2(String str, LinkMicLinkUser2 linkMicLinkUser2, LinkMicAgreeStatus linkMicAgreeStatus, Long l, String str2, LinkMicMultiLiveBizPermitParams linkMicMultiLiveBizPermitParams, ByteString byteString) {
        super(ADAPTER, byteString);
        this.invoke_id = str;
        this.applier = linkMicLinkUser2;
        this.reply_type = linkMicAgreeStatus;
        this.scene_version = l;
        this.layout_id = str2;
        this.biz_params = linkMicMultiLiveBizPermitParams;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof LinkMicPermitParam2)) {
                equals = false;
            } else {
                LinkMicPermitParam2 linkMicPermitParam = (LinkMicPermitParam2) obj;
                // Unknown bytes are checked first, then the five required fields with direct
                // equals calls, which need them non-null.
                if (unknownFields().equals(linkMicPermitParam.unknownFields())) {
                    if (!this.invoke_id.equals(linkMicPermitParam.invoke_id)) {
                        equals = false;
                    } else {
                        if (!this.applier.equals(linkMicPermitParam.applier)) {
                            equals = false;
                        } else {
                            if (!this.reply_type.equals(linkMicPermitParam.reply_type)) {
                                equals = false;
                            } else {
                                if (!this.scene_version.equals(linkMicPermitParam.scene_version)) {
                                    equals = false;
                                } else {
                                    if (!this.layout_id.equals(linkMicPermitParam.layout_id)) {
                                        equals = false;
                                    } else if (ProtoUtils.equals(this.biz_params, linkMicPermitParam.biz_params)) {
                                        equals = true;
                                    } else {
                                        equals = false;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = this.hashCode;
        if (i2 != 0) {
            i = i2;
        } else {
            // This chains the five required hashes after the unknown-field hash u, multiplying by
            // 37 at each step and once more before biz_params is added.
            int iHashCode = ((((((((((unknownFields().hashCode() * 37) + this.invoke_id.hashCode()) * 37) + this.applier.hashCode()) * 37) + this.reply_type.hashCode()) * 37) + this.scene_version.hashCode()) * 37) + this.layout_id.hashCode()) * 37;
            LinkMicMultiLiveBizPermitParams linkMicMultiLiveBizPermitParams = this.biz_params;
            // A null biz_params adds 0. So two messages that differ only in whether biz_params is
            // absent or has hash 0 get the same hash, though equals still tells them apart.
            int iHashCode2 = iHashCode + (linkMicMultiLiveBizPermitParams != null ? linkMicMultiLiveBizPermitParams.hashCode() : 0);
            this.hashCode = iHashCode2;
            i = iHashCode2;
        }
        return i;
    }

    @Override
    public LinkMicPermitParamBuilder newBuilder() {
        LinkMicPermitParamBuilder builder = new LinkMicPermitParamBuilder();
        builder.invoke_id = this.invoke_id;
        builder.applier = this.applier;
        builder.reply_type = this.reply_type;
        builder.scene_version = this.scene_version;
        builder.layout_id = this.layout_id;
        // biz_params is copied even when null, and the builder accepts that.
        builder.biz_params = this.biz_params;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=").append(this.invoke_id);
        builder.append(", applier=").append(this.applier);
        builder.append(", reply_type=").append(this.reply_type);
        builder.append(", scene_version=").append(this.scene_version);
        builder.append(", layout_id=").append(this.layout_id);
        // biz_params is left out of the text when absent. The required fields always come first,
        // so the first two characters are always the ", " from invoke_id.
        if (this.biz_params != null) {
            builder.append(", biz_params=").append(this.biz_params);
        }
        // The label is LinkMicPermitParam, not the class name, e.g.
        // LinkMicPermitParam{invoke_id=..., applier=..., ...}.
        builder.replace(0, 2, "LinkMicPermitParam{");
        builder.append('}');
        return builder.toString();
    }
}
