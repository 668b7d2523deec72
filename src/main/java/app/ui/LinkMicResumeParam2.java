/*
 * Immutable message with four required fields: a string invoke_id, an int64 retry_count, and two
 * booleans, is_persistence_video_mute_exist and persistence_video_mute. It also keeps the unknown
 * bytes from decoding. LinkMicResumeParamAdapter, assigned in the static block, encodes it under
 * tags 1 to 4 and decodes it through LinkMicResumeParamBuilder. newBuilder copies all four fields
 * and the unknown bytes back into that builder, and equals and hashCode compare every field
 * together with the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicResumeParam2 extends Message<LinkMicResumeParam2, LinkMicResumeParamBuilder> {
    public static final ProtoAdapter<LinkMicResumeParam2> ADAPTER;
    /**
     * The three DEFAULT constants are filled in the static block: 0 for the retry count and false
     * for both booleans.
     */
    public static final Long DEFAULT_RETRY_COUNT;
    public static final Boolean DEFAULT_IS_PERSISTENCE_VIDEO_MUTE_EXIST;
    public static final Boolean DEFAULT_PERSISTENCE_VIDEO_MUTE;
    public static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String invoke_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long retry_count;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean is_persistence_video_mute_exist;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean persistence_video_mute;

    public LinkMicResumeParam2(String invoke_id, Long retry_count, Boolean is_persistence_video_mute_exist, Boolean persistence_video_mute) {
        this(invoke_id, retry_count, is_persistence_video_mute_exist, persistence_video_mute, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, without null checks; only the builder enforces that all four are
     * present.
     */
    public LinkMicResumeParam2(String invoke_id, Long retry_count, Boolean is_persistence_video_mute_exist, Boolean persistence_video_mute, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoke_id = invoke_id;
        this.retry_count = retry_count;
        this.is_persistence_video_mute_exist = is_persistence_video_mute_exist;
        this.persistence_video_mute = persistence_video_mute;
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.unknownFields().hashCode();
        // Each field multiplies the running value by 37 before adding, so field order matters. A
        // null field would throw here.
        result = result * 37 + this.invoke_id.hashCode();
        result = result * 37 + this.retry_count.hashCode();
        result = result * 37 + this.is_persistence_video_mute_exist.hashCode();
        result = result * 37 + this.persistence_video_mute.hashCode();
        this.hashCode = result;
        return result;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicResumeParam2)) {
            return false;
        } else {
            LinkMicResumeParam2 o = (LinkMicResumeParam2)other;
            // Stops at the first part that differs, starting with the unknown bytes, then checks
            // the four fields in tag order.
            return this.unknownFields().equals(o.unknownFields()) && this.invoke_id.equals(o.invoke_id) && this.retry_count.equals(o.retry_count) && this.is_persistence_video_mute_exist.equals(o.is_persistence_video_mute_exist) && this.persistence_video_mute.equals(o.persistence_video_mute);
        }
    }

    public LinkMicResumeParamBuilder newBuilder() {
        LinkMicResumeParamBuilder builder =  new LinkMicResumeParamBuilder();
        builder.invokeId = this.invoke_id;
        builder.retryCount = this.retry_count;
        builder.isPersistenceVideoMuteExist = this.is_persistence_video_mute_exist;
        builder.persistenceVideoMute = this.persistence_video_mute;
        // Carrying the unknown bytes over lets a copy made through the builder re-encode fields
        // that this class does not know.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=");
        builder.append(this.invoke_id);
        builder.append(", retry_count=");
        builder.append(this.retry_count);
        builder.append(", is_persistence_video_mute_exist=");
        builder.append(this.is_persistence_video_mute_exist);
        builder.append(", persistence_video_mute=");
        builder.append(this.persistence_video_mute);
        // Replaces the leading comma and space. For example, this gives
        // LinkMicResumeParam{invoke_id=a, retry_count=2, is_persistence_video_mute_exist=true,
        // persistence_video_mute=false}.
        builder.replace(0, 2, "LinkMicResumeParam{");
        builder.append('}');
        return builder.toString();
    }

    static {
        ADAPTER = new LinkMicResumeParamAdapter();
        DEFAULT_RETRY_COUNT = 0L;
        DEFAULT_IS_PERSISTENCE_VIDEO_MUTE_EXIST = Boolean.FALSE;
        // Reuses the Boolean.FALSE just stored, so both boolean defaults are false.
        DEFAULT_PERSISTENCE_VIDEO_MUTE = DEFAULT_IS_PERSISTENCE_VIDEO_MUTE_EXIST;
    }
}
