/*
 * Immutable protobuf message holding three optional fields plus unknown fields: an int64 user id
 * at tag 1, a nickname string at tag 2 and a nested AIGroupShotMentionCoordinate at tag 3. Its
 * ADAPTER handles the wire form and calls the coordinate's own adapter for tag 3. newBuilder maps
 * user_id to the builder's userId and copies the other fields. equals, hashCode and toString all
 * allow for null fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AIGroupShotMentionInfo extends Message<AIGroupShotMentionInfo, AIGroupShotMentionInfoBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<AIGroupShotMentionInfo> ADAPTER = new AIGroupShotMentionInfoAdapter();

    /**
     * The default id is 0, but nothing here fills it in, so an absent id stays null.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long user_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String nickname;

    /**
     * This nested message is encoded and decoded through AIGroupShotMentionCoordinate.ADAPTER.
     */
    @WireField(
        tag = 3,
        adapter = "com.bytedance.im.message.template.proto.AIGroupShotMentionCoordinate#ADAPTER"
    )
    public final AIGroupShotMentionCoordinate coordinate;

    public AIGroupShotMentionInfo(Long l, String str, AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate) {
        this(l, str, aIGroupShotMentionCoordinate, ByteString.EMPTY);
    }

    public AIGroupShotMentionInfo(Long l, String str,
            AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate, ByteString byteString) {
        super(ADAPTER, byteString);
        this.user_id = l;
        this.nickname = str;
        this.coordinate = aIGroupShotMentionCoordinate;
    }

    @Override
    public AIGroupShotMentionInfoBuilder newBuilder() {
        AIGroupShotMentionInfoBuilder aIGroupShotMentionInfoBuilder = new AIGroupShotMentionInfoBuilder();
        // The builder field is named userId while the message field is user_id; both carry the
        // tag-1 value.
        aIGroupShotMentionInfoBuilder.userId = this.user_id;
        aIGroupShotMentionInfoBuilder.nickname = this.nickname;
        aIGroupShotMentionInfoBuilder.coordinate = this.coordinate;
        aIGroupShotMentionInfoBuilder.addUnknownFields(unknownFields());
        return aIGroupShotMentionInfoBuilder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AIGroupShotMentionInfo)) {
            return false;
        }
        AIGroupShotMentionInfo aIGroupShotMentionInfo = (AIGroupShotMentionInfo) obj;
        return unknownFields().equals(aIGroupShotMentionInfo.unknownFields()) && ListUtils15.nullSafeEquals(this.user_id, aIGroupShotMentionInfo.user_id) && ListUtils15.nullSafeEquals(this.nickname, aIGroupShotMentionInfo.nickname) && ListUtils15.nullSafeEquals(this.coordinate, aIGroupShotMentionInfo.coordinate);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is ((u*37 + id)*37 + name)*37 + coord, where a null field adds 0. For example,
        // user_id=0 with nickname and coordinate both null gives u*50653.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37;
        int hashCode2 = (hashCode + (this.nickname != null ? this.nickname.hashCode() : 0)) * 37;
        // Reuses the coordinate's own cached hash whenever that hash is non-zero.
        AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate = this.coordinate;
        int hashCode3 = hashCode2 + (aIGroupShotMentionCoordinate != null ? aIGroupShotMentionCoordinate.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.user_id != null) {
            sb.append(", user_id=");
            sb.append(this.user_id);
        }
        if (this.nickname != null) {
            sb.append(", nickname=");
            sb.append(this.nickname);
        }
        // The nested coordinate prints through its own toString, for example
        // coordinate=AIGroupShotMentionCoordinate{x=1.0, y=2.0}.
        if (this.coordinate != null) {
            sb.append(", coordinate=");
            sb.append(this.coordinate);
        }
        sb.replace(0, 2, "AIGroupShotMentionInfo{");
        sb.append('}');
        return sb.toString();
    }
}
