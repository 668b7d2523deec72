/*
 * An immutable Wire message with three required fields: app_id and live_id as 64-bit integers and
 * channel as a string, plus any unknown bytes kept from decoding. LinkMicAppInfoAdapter encodes
 * and decodes it. newBuilder copies every field into a LinkMicAppInfoBuilder so that a changed
 * copy can be built. Equality and the hash cover all four parts.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicAppInfo2 extends Message<LinkMicAppInfo2, LinkMicAppInfoBuilder> {
    public static final ProtoAdapter<LinkMicAppInfo2> ADAPTER;
    public static final Long DEFAULT_APP_ID;
    public static final Long DEFAULT_LIVE_ID;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String channel;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long app_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long live_id;

    static {
        DEFAULT_APP_ID = 0L;
        // Both defaults are 0L and share the same boxed Long.
        DEFAULT_LIVE_ID = DEFAULT_APP_ID;
        ADAPTER = new LinkMicAppInfoAdapter();
    }

    public LinkMicAppInfo2(Long appId, Long liveId, String channel) {
        this(appId, liveId, channel, ByteString.EMPTY);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicAppInfo2)) {
            return false;
        }
        LinkMicAppInfo2 other = (LinkMicAppInfo2) obj;
        return unknownFields().equals(other.unknownFields()) && this.app_id.equals(other.app_id) && this.live_id.equals(other.live_id) && this.channel.equals(other.channel);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash that really is 0 is recomputed on every call.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Computed as ((unknown*37 + app_id)*37 + live_id)*37 + channel in int arithmetic, so
        // overflow wraps. For example, an unknown-bytes hash of 0, app_id 1, live_id 2 and channel
        // "a" (hash 97) give (39*37)+97 = 1540.
        int hashCode = this.channel.hashCode() + ((this.live_id.hashCode() + ((this.app_id.hashCode() + (unknownFields().hashCode() * 37)) * 37)) * 37);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public final LinkMicAppInfoBuilder newBuilder() {
        LinkMicAppInfoBuilder linkMicAppInfoBuilder = new LinkMicAppInfoBuilder();
        linkMicAppInfoBuilder.appId = this.app_id;
        linkMicAppInfoBuilder.liveId = this.live_id;
        linkMicAppInfoBuilder.channel = this.channel;
        linkMicAppInfoBuilder.addUnknownFields(unknownFields());
        return linkMicAppInfoBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", app_id=");
        sb.append(this.app_id);
        sb.append(", live_id=");
        sb.append(this.live_id);
        sb.append(", channel=");
        sb.append(this.channel);
        // The leading ", " of the first field is swapped for the label, which gives for example
        // LinkMicAppInfo{app_id=1, live_id=2, channel=a}.
        sb.replace(0, 2, "LinkMicAppInfo{");
        sb.append('}');
        return sb.toString();
    }

    /**
     * The bytes passed in become the message's unknown fields. equals and hashCode dereference all
     * three values, so they expect the non-null fields that the builder enforces.
     */
    public LinkMicAppInfo2(Long appId, Long liveId, String channel, ByteString byteString) {
        super(ADAPTER, byteString);
        this.app_id = appId;
        this.live_id = liveId;
        this.channel = channel;
    }
}
