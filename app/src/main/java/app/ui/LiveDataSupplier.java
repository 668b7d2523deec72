/*
 * A zero-argument Kotlin function object whose invoke returns a new MutableLiveData each time.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplier extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }

    public LiveDataSupplier() {
        super(0);
    }
}
