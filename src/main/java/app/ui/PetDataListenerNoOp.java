/*
 * Implements PetDataListener with empty bodies, so pet data and failure callbacks are both
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

public final class PetDataListenerNoOp implements PetDataListener {
    @Override
    public final void onPetData(StreakPetData streakPetData, boolean z) {
    }

    @Override
    public final void onFailure() {
    }
}
