/*
 * Sets a MutableLiveData or MutableEvent value synchronously when called on the main thread, and
 * through postValue from any other thread.
 */
@file:JvmName("LiveDataUtilsKt")

package app.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData

public fun <T> MutableLiveData<T>.setLiveDataValue(newValue: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = newValue
    } else {
        postValue(newValue)
    }
}

public fun <T> MutableEvent<T>.setLiveDataValue(newValue: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = newValue
    } else {
        postValue(newValue)
    }
}
