/*
 * One static LiveData holds a process-wide observable boolean flag that starts at false.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class FlagStore2 {
    public static final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>(Boolean.FALSE);
}
