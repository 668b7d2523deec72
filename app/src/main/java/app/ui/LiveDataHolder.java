/*
 * Holds two process-wide boolean LiveData flags, both starting false, shared by every observer.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataHolder {
    public static final MutableLiveData<Boolean> firstFlagLiveData = new MutableLiveData(Boolean.FALSE);
    public static final MutableLiveData<Boolean> secondFlagLiveData = new MutableLiveData(Boolean.FALSE);
}
