/*
 * Holds a LiveData mode, seeded as 1 or 0 from BulletinSettingsRepository.isFilterOn, and a
 * loading flag that starts false. selectMode sets the new mode right away, raises loading and
 * launches a CommentFilterAllUpdateTask on the owner's coroutine context.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class FilterModeSwitcher {
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Integer> mode;
    public final CoroutineContextHolder owner;

    public FilterModeSwitcher(CoroutineContextHolder owner) {
        this.owner = owner;
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        this.mode = mutableLiveData;
        this.loading = new MutableLiveData<>(false);
        mutableLiveData.setValue(BulletinSettingsRepository.INSTANCE.isFilterOn() ? 1 : 0);
    }

    public final void selectMode(int i, View view) {
        Integer value = this.mode.getValue();
        // Does nothing when the requested mode already matches; a null current value counts as
        // different. For example, with mode 0 a call with i=1 proceeds.
        if (value == null || value.intValue() != i) {
            this.loading.setValue(true);
            // The old mode is read before it is overwritten, so the task receives both the new i
            // and the previous value2.
            Integer value2 = this.mode.getValue();
            this.mode.setValue(Integer.valueOf(i));
            CoroutineLauncher.launch(this.owner, null, null, new CommentFilterAllUpdateTask(i, this, view, value2, null), 3);
        }
    }
}
