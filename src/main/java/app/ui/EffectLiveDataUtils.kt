/*
 * Writes a value to SafeMutableLiveData directly on the main thread and through postValue on any
 * other thread, so callers may use it from anywhere.
 */
package app.ui

import android.os.Looper

import com.ss.android.ugc.aweme.dependence.beauty.utils.SafeMutableLiveData

object EffectLiveDataUtils {

    fun <T> setValueOnMainThread(liveData: SafeMutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
}
