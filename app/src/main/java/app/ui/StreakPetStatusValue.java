/*
 * Immutable protobuf message holding an optional byte payload, scene string and creation time,
 * plus unknown fields kept from decoding. StreakPetStatusValueAdapter decodes into a
 * StreakPetStatusValueBuilder, whose build() calls the four-argument constructor, and newBuilder
 * copies the values back into a builder. equals and hashCode cover the three fields and the
 * unknown fields, while toString covers only the three fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class StreakPetStatusValue extends Message<StreakPetStatusValue, StreakPetStatusValueBuilder> {

    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<StreakPetStatusValue> ADAPTER;
    public static final ByteString DEFAULT_STREAK_PET_MESSAGE_CONTENT;
    public static final Long DEFAULT_CREATE_TIME;

    /**
     * Tags 1 to 3 here must match the adapter's decode cases and the tags it writes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 1
    )
    public final ByteString streak_pet_message_content;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String scene;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long create_time;

    /**
     * Caches in the inherited hashCode field, where 0 means not yet computed, so a hash that works
     * out to 0 is recomputed on each call. Each step multiplies by 37 and adds the next hash, with
     * null counting as 0: unknown-field hash 1 and field hashes 2, 3 and 5 give
     * ((1*37+2)*37+3)*37+5 = 53507.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            ByteString content = this.streak_pet_message_content;
            int createTimeHash = 0;
            int fieldHash;
            if (content != null) {
                fieldHash = content.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (result * 37 + fieldHash) * 37;
            String sceneValue = this.scene;
            if (sceneValue != null) {
                fieldHash = sceneValue.hashCode();
            } else {
                fieldHash = 0;
            }

            Long createTime = this.create_time;
            if (createTime != null) {
                createTimeHash = createTime.hashCode();
            }

            result = (result + fieldHash) * 37 + createTimeHash;
            this.hashCode = result;
        }

        return result;
    }

    /**
     * redact in the adapter relies on the unknown fields being copied here before it clears them.
     */
    public StreakPetStatusValueBuilder newBuilder() {
        StreakPetStatusValueBuilder builder = new StreakPetStatusValueBuilder();
        builder.streakPetMessageContent = this.streak_pet_message_content;
        builder.scene = this.scene;
        builder.createTime = this.create_time;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Appends ", name=value" for each non-null field, then replaces the leading two characters
     * with the prefix. scene "a" with create_time 5 gives StreakPetStatusValue{scene=a,
     * create_time=5}, and all-null gives StreakPetStatusValue{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.streak_pet_message_content != null) {
            builder.append(", streak_pet_message_content=");
            builder.append(this.streak_pet_message_content);
        }

        if (this.scene != null) {
            builder.append(", scene=");
            builder.append(this.scene);
        }

        if (this.create_time != null) {
            builder.append(", create_time=");
            builder.append(this.create_time);
        }

        builder.replace(0, 2, "StreakPetStatusValue{");
        builder.append('}');
        return builder.toString() ;
    }

    public boolean equals(Object paramObject) {
        if (paramObject == this) {
            return true;
        } else if (!(paramObject instanceof StreakPetStatusValue)) {
            return false;
        } else {
            StreakPetStatusValue other = (StreakPetStatusValue) paramObject;
            // Different unknown bytes make otherwise equal messages unequal; Internal.equals lets
            // two nulls match.
            return this.unknownFields().equals(other.unknownFields()) && Internal.equals(this.streak_pet_message_content, other.streak_pet_message_content) && Internal.equals(this.scene, other.scene) && Internal.equals(this.create_time, other.create_time);
        }
    }

    public StreakPetStatusValue(ByteString streak_pet_message_content, String scene, Long create_time) {
        this(streak_pet_message_content, scene, create_time, ByteString.EMPTY);
    }

    public StreakPetStatusValue(ByteString streak_pet_message_content, String scene, Long create_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.streak_pet_message_content = streak_pet_message_content;
        this.scene = scene;
        this.create_time = create_time;
    }

    static {
        // ADAPTER is assigned here, before any constructor can pass it to the superclass.
        ADAPTER = new StreakPetStatusValueAdapter();
        DEFAULT_STREAK_PET_MESSAGE_CONTENT = ByteString.EMPTY;
        DEFAULT_CREATE_TIME = 0L;
    }
}
