/*
 * Immutable protobuf message combining an image, a BaseImage2 at tag 1, with a repeated list of
 * AIGroupShotMentionInfo entries at tag 2, plus unknown fields. The constructor stores the list
 * through ListUtils15.immutableCopyOf, and newBuilder passes it through ListUtils15.mutableCopyOf
 * into the builder. equals, hashCode and toString call the stored list directly, so they rely on
 * it being non-null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class AIGroupShotResult extends Message<AIGroupShotResult, AIGroupShotResultBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<AIGroupShotResult> ADAPTER = new AIGroupShotResultAdapter();

    /**
     * Encoded and decoded through BaseImage2.ADAPTER.
     */
    @WireField(
        tag = 1,
        adapter = "com.bytedance.im.message.template.proto.BaseImage#ADAPTER"
    )
    public final BaseImage2 image;

    /**
     * Repeated field: each tag-2 entry in the input adds one element, in input order.
     */
    @WireField(
        tag = 2,
        adapter = "com.bytedance.im.message.template.proto.AIGroupShotMentionInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<AIGroupShotMentionInfo> mention_info;

    public AIGroupShotResult(BaseImage2 baseImage2, List<AIGroupShotMentionInfo> list) {
        this(baseImage2, list, ByteString.EMPTY);
    }

    public AIGroupShotResult(BaseImage2 baseImage2, List<AIGroupShotMentionInfo> list,
            ByteString byteString) {
        super(ADAPTER, byteString);
        this.image = baseImage2;
        this.mention_info = ListUtils15.immutableCopyOf("mention_info", list);
    }

    @Override
    public AIGroupShotResultBuilder newBuilder() {
        AIGroupShotResultBuilder aIGroupShotResultBuilder = new AIGroupShotResultBuilder();
        aIGroupShotResultBuilder.image = this.image;
        aIGroupShotResultBuilder.mentionInfo = ListUtils15.mutableCopyOf("mention_info", this.mention_info);
        aIGroupShotResultBuilder.addUnknownFields(unknownFields());
        return aIGroupShotResultBuilder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AIGroupShotResult)) {
            return false;
        }
        AIGroupShotResult aIGroupShotResult = (AIGroupShotResult) obj;
        // The list is compared with List.equals, so element order matters.
        return unknownFields().equals(aIGroupShotResult.unknownFields()) && ListUtils15.nullSafeEquals(this.image, aIGroupShotResult.image) && this.mention_info.equals(aIGroupShotResult.mention_info);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is (u*37 + image)*37 + list, where a null image adds 0 and List.hashCode
        // combines the element hashes in order.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.image != null ? this.image.hashCode() : 0)) * 37 + this.mention_info.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.image != null) {
            sb.append(", image=");
            sb.append(this.image);
        }
        // An empty list is left out of the text, so with no image and an empty list the output is
        // AIGroupShotResult{}.
        if (!this.mention_info.isEmpty()) {
            sb.append(", mention_info=");
            sb.append(this.mention_info);
        }
        sb.replace(0, 2, "AIGroupShotResult{");
        sb.append('}');
        return sb.toString();
    }
}
