/*
 * Immutable protobuf message for one setting: a string key, a type enum and a default value held
 * as a string, all required. The builder and adapter create instances, and newBuilder copies them
 * back for edits. The static ADAPTER, set in the static block, is handed to the Message superclass
 * for encoding. equals and hashCode cover the unknown-field bytes as well as the three fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicSetting2 extends Message<LinkMicSetting2, LinkMicSettingBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicSetting2> ADAPTER;
    public static final LinkMicSettingType DEFAULT_K_TYPE;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final String key;
    @WireField(
        adapter = "link_mic_sdk.proto.LinkMicSettingType#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 2
    )
    public final LinkMicSettingType k_type;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
        tag = 3
    )
    public final String default_value;
    
    /**
     * Convenience form that starts with no unknown fields.
     */
    public LinkMicSetting2(String key, LinkMicSettingType kType, String defaultValue) {
        this(key, kType, defaultValue, ByteString.EMPTY);
    }
    
    public LinkMicSetting2(String key, LinkMicSettingType kType, String defaultValue, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.k_type = kType;
        this.default_value = defaultValue;
    }
    
    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof LinkMicSetting2)) {
            return false;
        } else {
            LinkMicSetting2 setting = (LinkMicSetting2)other;
            // Compares the unknown fields first, then key, type and default value, so any
            // difference in preserved extra bytes makes two settings unequal. All three fields
            // must be non-null, as build ensures.
            return this.unknownFields().equals(setting.unknownFields()) && this.key.equals(setting.key) && this.k_type.equals(setting.k_type) && this.default_value.equals(setting.default_value);
        }
    }
    
    @Override
    public int hashCode() {
        int cached = this.hashCode;
        int result = cached;
        if(cached == 0) {
            // Computed once and cached in the inherited hashCode field, where 0 marks "not
            // cached". For example, unknown hash 0, key hash 1, type hash 2 and default hash 3
            // give ((0*37+1)*37+2)*37+3 = 1446.
            result = ((this.unknownFields().hashCode() * 37 + this.key.hashCode()) * 37 + this.k_type.hashCode()) * 37 + this.default_value.hashCode();
            this.hashCode = result;
        }
        
        return result;
    }
    
    @Override
    public LinkMicSettingBuilder newBuilder() {
        LinkMicSettingBuilder linkMicSettingBuilder = new LinkMicSettingBuilder();
        linkMicSettingBuilder.key = this.key;
        linkMicSettingBuilder.kType = this.k_type;
        linkMicSettingBuilder.defaultValue = this.default_value;
        linkMicSettingBuilder.addUnknownFields(this.unknownFields());
        return linkMicSettingBuilder;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", k_type=");
        builder.append(this.k_type);
        builder.append(", default_value=");
        builder.append(this.default_value);
        // Swaps the leading ", " for "LinkMicSetting{", giving for example LinkMicSetting{key=...,
        // k_type=..., default_value=...}.
        builder.replace(0, 2, "LinkMicSetting{");
        builder.append('}');
        return builder.toString();
    }
    
    static {
        ADAPTER = new LinkMicSettingAdapter();
        DEFAULT_K_TYPE = LinkMicSettingType.VAR_LINK_MIC_SETTING_TYPE_BOOL;
    }
}
