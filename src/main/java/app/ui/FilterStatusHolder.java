/*
 * Holds a status LiveData seeded from BulletinSettingsRepository.getFilterMode at construction, a
 * loading flag that starts false, and the coroutine owner.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FilterStatusHolder {
    public final MutableLiveData<Boolean> loading;
    public final CoroutineContextHolder owner;
    public final MutableLiveData<Integer> status;

    public FilterStatusHolder(CoroutineContextHolder owner) {
        this.owner = owner;
        this.status = new MutableLiveData<>();
        this.loading = new MutableLiveData<>(false);
        this.status.setValue(BulletinSettingsRepository.INSTANCE.getFilterMode());
    }
}
