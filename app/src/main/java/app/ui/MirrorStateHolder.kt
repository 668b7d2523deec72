/*
 * Pairs a lifecycle owner with an integer LiveData that is created only on first access.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class MirrorStateHolder(val lifecycleOwner: LifecycleOwner) {

    val _mirrorStateLiveData = lazy { MutableLiveData<Int>() };
}
