/*
 * A zero-argument Kotlin function object that creates a new MutableLiveData, with no value set, on
 * every invoke call.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
