/*
 * Turns a LiveData into Compose state. The state is seeded once, then a DisposableEffect observes
 * with the current lifecycle owner, writes each emission into it, and removes the observer on
 * dispose or when the LiveData or the owner changes.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Exposes a LiveData value as Compose state that follows the current lifecycle owner.
 */

@Composable
fun rememberLiveData(liveData: LiveData<Any?>): MutableState<Any?> {
    return rememberLiveDataWithInitial(liveData, liveData.value)
}

@Composable
fun rememberLiveDataWithInitial(liveData: LiveData<Any?>, initialValue: Any?): MutableState<Any?> {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyless remember: if a different LiveData is passed in, the old value stays until the new
    // one emits.
    val state = remember {
        mutableStateOf(
            if (liveData.isInitialized) liveData.value else initialValue
        )
    }

    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<Any?> { data ->
            state.value = data
        }
        liveData.observe(lifecycleOwner, observer)

        onDispose {
            liveData.removeObserver(observer)
        }
    }

    return state
}
