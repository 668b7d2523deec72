/*
 * Zero-argument Kotlin function whose invoke creates a new, empty MutableLiveData each time, so no
 * two calls share a holder.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class MutableLiveDataSupplier extends Lambda implements Function0 {

    public MutableLiveDataSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
