/*
 * Wire message carrying a repeated StreakPetActionInfo list at tag 1 and a data_version string at
 * tag 2, together with unknown-field bytes. Instances come from the constructors or
 * StreakPetActiveRefreshValueBuilder. newBuilder moves the list, the version and the unknown bytes
 * back into a builder for editing and rebuilding. equals, hashCode and toString all read the same
 * three parts.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class StreakPetActiveRefreshValue extends Message<StreakPetActiveRefreshValue, StreakPetActiveRefreshValueBuilder> {
    /**
     * Shared adapter used for sizing, encoding and decoding, also handed to the Message
     * superclass.
     */
    public static final ProtoAdapter<StreakPetActiveRefreshValue> ADAPTER = new StreakPetActiveRefreshValueAdapter();
    public static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.bytedance.im.message.template.proto.StreakPetActionInfo#ADAPTER", label = WireField.Label.REPEATED)
    public final List<StreakPetActionInfo> action_infos;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_version;

    /**
     * For values that carry no unknown fields.
     */
    public StreakPetActiveRefreshValue(List<StreakPetActionInfo> actionInfos, String dataVersion) {
        this(actionInfos, dataVersion, ByteString.EMPTY);
    }

    public StreakPetActiveRefreshValue(List<StreakPetActionInfo> actionInfos, String dataVersion, ByteString byteString) {
        super(ADAPTER, byteString);
        this.action_infos = MessageUtils.immutableCopyOf("action_infos", actionInfos);
        this.data_version = dataVersion;
    }

    public final StreakPetActiveRefreshValueBuilder newBuilder() {
        StreakPetActiveRefreshValueBuilder streakPetActiveRefreshValueBuilder = new StreakPetActiveRefreshValueBuilder();
        streakPetActiveRefreshValueBuilder.actionInfos = MessageUtils.copyOf("action_infos", this.action_infos);
        streakPetActiveRefreshValueBuilder.dataVersion = this.data_version;
        streakPetActiveRefreshValueBuilder.addUnknownFields(unknownFields());
        return streakPetActiveRefreshValueBuilder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StreakPetActiveRefreshValue) {
            StreakPetActiveRefreshValue streakPetActiveRefreshValue = (StreakPetActiveRefreshValue) obj;
            // Unknown bytes, list and version must all match. The list comparison is element by
            // element in order, so the same actions in a different order make two values unequal.
            if (unknownFields().equals(streakPetActiveRefreshValue.unknownFields()) && this.action_infos.equals(streakPetActiveRefreshValue.action_infos) && MessageUtils.equal(this.data_version, streakPetActiveRefreshValue.data_version)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // A cached 0 counts as not yet computed, so a hash that really comes out as 0 is
        // recalculated on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the parts as 37*(37*u + l) + d, with d = 0 for a null data_version; e.g. u=1, l=2,
        // d=3 gives 37*39 + 3 = 1446.
        int hashCode = (37 * ((37 * unknownFields().hashCode()) + this.action_infos.hashCode())) + (this.data_version != null ? this.data_version.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list is left out of the text, as a null version is.
        if (!this.action_infos.isEmpty()) {
            stringBuilder.append(", action_infos=");
            stringBuilder.append(this.action_infos);
        }
        if (this.data_version != null) {
            stringBuilder.append(", data_version=");
            stringBuilder.append(this.data_version);
        }
        // Replaces the leading ", " of the first printed field; when nothing was printed, the
        // result is "StreakPetActiveRefreshValue{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "StreakPetActiveRefreshValue{");
        replace.append('}');
        return replace.toString();
    }
}
