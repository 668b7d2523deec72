/*
 * Mutable holder for the action type while a StreakPetActionInfo is decoded or edited; build pairs
 * it with the unknown fields collected so far.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StreakPetActionInfoBuilder extends Message.Builder<StreakPetActionInfo, StreakPetActionInfoBuilder> {
    public StreakPetActionType actionType;

    public final StreakPetActionInfo build() {
        return new StreakPetActionInfo(this.actionType, buildUnknownFields());
    }
}
