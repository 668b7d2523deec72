package app.ui;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Helpers for LiveData and View visibility.
 */
public final class LiveDataUtils2 {

    /**
     * Sets a LiveData value directly on the main thread, otherwise posts it.
     */
    public static <T> void setValueOnMain(MutableLiveData<T> liveData, T value) {
        // setValue is only allowed on the main thread; postValue hands the value to it, so callers
        // off the main thread see it later.
        boolean isMain = ViewUtils5.currentThread() == Looper.getMainLooper().getThread();
        if (isMain) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * Sets a view to GONE.
     */
    public static void hide(View view) {
        ViewVisibility4.setVisibility(View.GONE, view);
    }

    /**
     * Creates a lazy value in NONE mode.
     */
    public static <T> Lazy<T> createDeferred(Function0<? extends T> initializer) {
        // NONE mode requests no locking, so first access should stay on a single thread.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

}
