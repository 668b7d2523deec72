/*
 * Immutable Wire message holding two required strings, business_id in field 1 and config_id in
 * field 2, plus any unread wire fields. LinkMicMediaConfigAdapter, reached through ADAPTER, does
 * the byte conversion, and LinkMicMediaConfigBuilder produces copies. MediaConfigResult carries
 * one of these as its field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMediaConfig extends Message<LinkMicMediaConfig, LinkMicMediaConfigBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicMediaConfig> ADAPTER = new LinkMicMediaConfigAdapter();
    /**
     * Both strings are required on the wire. The constructors accept null without checking, while
     * equals and hashCode dereference each field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String business_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String config_id;

    public LinkMicMediaConfig(String business_id, String config_id) {
        this(business_id, config_id, ByteString.EMPTY);
    }

    public LinkMicMediaConfig(String business_id, String config_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.business_id = business_id;
        this.config_id = config_id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkMicMediaConfig)) {
            return false;
        }
        LinkMicMediaConfig other = (LinkMicMediaConfig) o;
        return unknownFields().equals(other.unknownFields()) && business_id.equals(other.business_id)
                && config_id.equals(other.config_id);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Fields fold in order with multiplier 37: first the unknown-fields hash, then
            // business_id, then config_id. Zero in the cached field means not yet computed.
            hashCode = (unknownFields().hashCode() * 37 + business_id.hashCode()) * 37 + config_id.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public LinkMicMediaConfigBuilder newBuilder() {
        LinkMicMediaConfigBuilder builder = new LinkMicMediaConfigBuilder();
        builder.business_id = business_id;
        builder.config_id = config_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // For values "b" and "c", the text grows to ", business_id=b, config_id=c". The leading
        // two characters are then swapped for the name and "{".
        StringBuilder builder = new StringBuilder();
        builder.append(", business_id=");
        builder.append(business_id);
        builder.append(", config_id=");
        builder.append(config_id);
        // Replaces the leading ", " with the message name
        builder.replace(0, 2, "LinkMicMediaConfig{");
        return builder.append('}').toString();
    }
}
