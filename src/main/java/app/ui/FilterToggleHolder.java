/*
 * Holds toggleState LiveData, seeded at construction as 1 when
 * BulletinSettingsRepository.isToggleOn is true and 0 otherwise, plus a loading flag that starts
 * false.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FilterToggleHolder {
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Integer> toggleState;
    public final CoroutineContextHolder owner;

    public FilterToggleHolder(CoroutineContextHolder owner) {
        this.owner = owner;
        this.toggleState = new MutableLiveData<>();
        this.loading = new MutableLiveData<>(false);
        this.toggleState.setValue(BulletinSettingsRepository.INSTANCE.isToggleOn() ? 1 : 0);
    }
}
