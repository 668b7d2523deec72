/*
 * Immutable protobuf message whose single required field, tag 1, holds a whole nested setting
 * message. Its adapter encodes that setting as an embedded message. newBuilder copies the setting
 * reference and the unknown bytes into a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicSettingWrapper extends Message<LinkMicSettingWrapper, LinkMicSettingWrapperBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicSettingWrapper> ADAPTER;
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicSetting#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final LinkMicSetting2 key;

    public LinkMicSettingWrapper(LinkMicSetting2 key) {
        this(key, ByteString.EMPTY);
    }

    public LinkMicSettingWrapper(LinkMicSetting2 key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicSettingWrapper)) {
            return false;
        } else {
            LinkMicSettingWrapper wrapper = (LinkMicSettingWrapper)other;
            // Equality delegates to the nested setting's equals, so it also compares the setting's
            // fields and that setting's own unknown bytes.
            return this.unknownFields().equals(wrapper.unknownFields()) && this.key.equals(wrapper.key);
        }
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        int result = cached;
        if (cached == 0) {
            // Cached like the setting's hash. For example, unknown hash 0 and setting hash 1446
            // give 0*37+1446 = 1446.
            result = this.unknownFields().hashCode() * 37 + this.key.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LinkMicSettingWrapperBuilder newBuilder() {
        LinkMicSettingWrapperBuilder linkMicSettingWrapperBuilder = new LinkMicSettingWrapperBuilder();
        linkMicSettingWrapperBuilder.key = this.key;
        linkMicSettingWrapperBuilder.addUnknownFields(this.unknownFields());
        return linkMicSettingWrapperBuilder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", key=");
        builder.append(this.key);
        // Replaces the leading ", " with a fixed prefix, so the output is that prefix, then
        // key=..., then a closing brace.
        builder.replace(0, 2, "FuncParamsXbb645b8eeabec4a9{");
        builder.append('}');
        return builder.toString();
    }

    static {
        // Assigned at class initialisation, before any constructor can pass it to the superclass.
        ADAPTER = new LinkMicSettingWrapperAdapter();
    }
}
