/*
 * Holds one immutable Wire protobuf message of seven required fields: three LinkMicLinkUser
 * values, two Booleans, a Long and a String. Its builder type is LinkMicImReplyBuilder and its
 * adapter is LinkMicImReplyAdapter, and every constructor hands that adapter's instance to
 * Message. equals and hashCode include the unknown-field bytes and call methods on every field
 * directly, so all seven must be non-null. newBuilder copies the message back into a builder for
 * edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImPermitModel2
extends Message<LinkMicImPermitModel2, LinkMicImReplyBuilder> {
    /**
     * Every constructor passes this to super, and it is initialized at class load before any
     * instance exists.
     */
    public static final ProtoAdapter<LinkMicImPermitModel2> ADAPTER = new LinkMicImReplyAdapter();
    public static final Boolean DEFAULT_IS_AGREE;
    public static final Long DEFAULT_SCENE_VERSION;
    public static final Boolean DEFAULT_IS_MODERATOR_HANDLE;
    public static final long serialVersionUID = 0L;

    /**
     * All seven tags are REQUIRED, so none of these fields is expected to be null on a built
     * message.
     */
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicLinkUser applier;
    @WireField(tag = 2, adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicLinkUser permiter;
    /**
     * operator_p holds the constructor's operator argument.
     */
    @WireField(tag = 3, adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicLinkUser operator_p;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED)
    public final Boolean is_agree;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long scene_version;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String layout_id;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED)
    public final Boolean is_moderator_handle;


    static {
        DEFAULT_IS_AGREE = false;
        DEFAULT_SCENE_VERSION = 0L;
        // Reuses the boxed DEFAULT_IS_AGREE, so both defaults are false.
        DEFAULT_IS_MODERATOR_HANDLE = DEFAULT_IS_AGREE;
    }

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
     */
    public LinkMicImPermitModel2(LinkMicLinkUser applier, LinkMicLinkUser permiter, LinkMicLinkUser operator, Boolean isAgree, Long sceneVersion, String layoutId, Boolean isModeratorHandle) {
        this(applier, permiter, operator, isAgree, sceneVersion, layoutId, isModeratorHandle, ByteString.EMPTY);
    }

    /**
     * Stores references as given, with no null checks. Every argument before byteString must be
     * non-null, because equals and hashCode dereference them.
     */
    public LinkMicImPermitModel2(LinkMicLinkUser applier, LinkMicLinkUser permiter, LinkMicLinkUser operator, Boolean isAgree, Long sceneVersion, String layoutId, Boolean isModeratorHandle, ByteString byteString) {
        super(ADAPTER, byteString);
        this.applier = applier;
        this.permiter = permiter;
        this.operator_p = operator;
        this.is_agree = isAgree;
        this.scene_version = sceneVersion;
        this.layout_id = layoutId;
        this.is_moderator_handle = isModeratorHandle;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkMicImPermitModel2)) {
            return false;
        }
        LinkMicImPermitModel2 other = (LinkMicImPermitModel2)object;
        // Unknown fields are compared first, then each field in tag order. The && chain stops at
        // the first difference, and a null field here raises a NullPointerException.
        return this.unknownFields().equals(other.unknownFields()) && this.applier.equals(other.applier) && this.permiter.equals(other.permiter) && this.operator_p.equals(other.operator_p) && this.is_agree.equals(other.is_agree) && this.scene_version.equals(other.scene_version) && this.layout_id.equals(other.layout_id) && this.is_moderator_handle.equals(other.is_moderator_handle);
    }

    public int hashCode() {
        // this.hashCode is Message's cache field, and 0 means not yet computed. A real hash of 0
        // is recomputed on every call, with the same result.
        int result = this.hashCode;
        if (result == 0) {
            int unknownFieldsHash = this.unknownFields().hashCode();
            int applierHash = this.applier.hashCode();
            int permiterHash = this.permiter.hashCode();
            int operatorHash = this.operator_p.hashCode();
            int agreeHash = this.is_agree.hashCode();
            int sceneVersionHash = this.scene_version.hashCode();
            int layoutIdHash = this.layout_id.hashCode();
            int moderatorHandleHash = this.is_moderator_handle.hashCode();
            // Folds the fields in tag order, multiplying by 37 before each addition. With unknown
            // fields 0, applier 1, permiter 2 and operator 0, the value is 1443 before is_agree. A
            // false is_agree (Boolean hash 1237) then gives 1443*37+1237 = 54628.
            result = ((((((applierHash + unknownFieldsHash * 37) * 37 + permiterHash) * 37 + operatorHash) * 37 + agreeHash) * 37 + sceneVersionHash) * 37 + layoutIdHash) * 37 + moderatorHandleHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicImReplyBuilder newBuilder() {
        LinkMicImReplyBuilder linkMicImReplyBuilder = new LinkMicImReplyBuilder();
        linkMicImReplyBuilder.applier = this.applier;
        linkMicImReplyBuilder.permiter = this.permiter;
        linkMicImReplyBuilder.operator_p = this.operator_p;
        linkMicImReplyBuilder.is_agree = this.is_agree;
        linkMicImReplyBuilder.scene_version = this.scene_version;
        linkMicImReplyBuilder.layout_id = this.layout_id;
        linkMicImReplyBuilder.is_moderator_handle = this.is_moderator_handle;
        linkMicImReplyBuilder.addUnknownFields(this.unknownFields());
        return linkMicImReplyBuilder;
    }

    public String toString() {
        // Each field is appended with a leading ", ", and the replace below swaps the first two
        // characters for the prefix. All seven fields are always printed, and a null prints as
        // null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", applier=");
        stringBuilder.append(this.applier);
        stringBuilder.append(", permiter=");
        stringBuilder.append(this.permiter);
        stringBuilder.append(", operator_p=");
        stringBuilder.append(this.operator_p);
        stringBuilder.append(", is_agree=");
        stringBuilder.append(this.is_agree);
        stringBuilder.append(", scene_version=");
        stringBuilder.append(this.scene_version);
        stringBuilder.append(", layout_id=");
        stringBuilder.append(this.layout_id);
        stringBuilder.append(", is_moderator_handle=");
        stringBuilder.append(this.is_moderator_handle);
        stringBuilder.replace(0, 2, "LinkMicImPermitModel{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
