/*
 * Sets a LiveData value directly on the main thread, and posts it from any other thread.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataUtil {
    fun <T> postOrSetValue(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = value
        } else {
            data.postValue(value)
        }
    }
}
