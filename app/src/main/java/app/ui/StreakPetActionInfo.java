/*
 * Wire message holding one StreakPetActionType at tag 1 together with the unknown-field bytes it
 * was built with. Instances come from the constructors or StreakPetActionInfoBuilder, and
 * newBuilder copies both parts back into a builder so a value can be changed and rebuilt. equals
 * and hashCode cover both the action type and the unknown bytes, so two messages that differ only
 * in unrecognized data are unequal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreakPetActionInfo extends Message<StreakPetActionInfo, StreakPetActionInfoBuilder> {
    public static final ProtoAdapter<StreakPetActionInfo> ADAPTER = new StreakPetActionInfoAdapter();
    /**
     * Value to assume when action_type is absent; the constructors do not apply it, so the field
     * itself can remain null.
     */
    public static final StreakPetActionType DEFAULT_ACTION_TYPE = StreakPetActionType.StreakPetActionTypeUnknown;
    public static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.bytedance.im.message.template.proto.StreakPetActionType#ADAPTER")
    public final StreakPetActionType action_type;

    public StreakPetActionInfo(StreakPetActionType streakPetActionType) {
        this(streakPetActionType, ByteString.EMPTY);
    }

    public StreakPetActionInfo(StreakPetActionType streakPetActionType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.action_type = streakPetActionType;
    }

    public final StreakPetActionInfoBuilder newBuilder() {
        StreakPetActionInfoBuilder streakPetActionInfoBuilder = new StreakPetActionInfoBuilder();
        streakPetActionInfoBuilder.actionType = this.action_type;
        streakPetActionInfoBuilder.addUnknownFields(unknownFields());
        return streakPetActionInfoBuilder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StreakPetActionInfo)) {
            return false;
        }
        StreakPetActionInfo streakPetActionInfo = (StreakPetActionInfo) obj;
        if (unknownFields().equals(streakPetActionInfo.unknownFields()) && MessageUtils.equal(this.action_type, streakPetActionInfo.action_type)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
        // value whose hash really is 0 is recalculated on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines the parts as 37*u + a, where a is 0 for a null action type; e.g. u=2, a=5 gives
        // 79.
        int hashCode = (37 * unknownFields().hashCode()) + (this.action_type != null ? this.action_type.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.action_type != null) {
            stringBuilder.append(", action_type=");
            stringBuilder.append(this.action_type);
        }
        // Each printed field starts with ", ", and replacing the first two characters turns that
        // prefix into the class name and brace; with no field set, the empty builder becomes just
        // "StreakPetActionInfo{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "StreakPetActionInfo{");
        replace.append('}');
        return replace.toString();
    }
}
