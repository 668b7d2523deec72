/*
 * Maps the wire integers 0, 1 and 2 to streak-pet action constants for Wire protobuf coding;
 * fromValue performs the lookup, and the static ADAPTER used for encoding and decoding delegates
 * to it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StreakPetActionType implements WireEnum {
    StreakPetActionTypeUnknown(0),
    StreakPetActionTypeRefreshStreakInfo(1),
    StreakPetActionTypeRefreshStickerSet(2),
    ;

    public final int value;

    public static final ProtoAdapter<StreakPetActionType> ADAPTER = new StreakPetActionTypeAdapter();

    public static StreakPetActionType fromValue(int value) {
        switch (value) {
            case 0:
                return StreakPetActionTypeUnknown;
            case 1:
                return StreakPetActionTypeRefreshStreakInfo;
            case 2:
                return StreakPetActionTypeRefreshStickerSet;
            default:
                // Numbers outside 0 to 2 return null instead of throwing, so callers must handle a
                // missing constant.
                return null;
        }
    }

    StreakPetActionType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
