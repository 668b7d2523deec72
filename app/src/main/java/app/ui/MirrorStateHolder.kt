package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class MirrorStateHolder(val lifecycleOwner: LifecycleOwner) {

    val _mirrorStateLiveData = LazyFactory2.create { MutableLiveData<Int>() };
}
