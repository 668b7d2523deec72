/*
 * Wire enum adapter for StreakPetActionType; decoding a number returns
 * StreakPetActionType.fromValue unchanged, including null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class StreakPetActionTypeAdapter extends EnumAdapter {
    public StreakPetActionTypeAdapter() {
        super(StreakPetActionType.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return StreakPetActionType.fromValue(value);
    }
}
