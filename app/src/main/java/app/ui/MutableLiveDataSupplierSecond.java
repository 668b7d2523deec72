/*
 * Zero-argument function that returns a fresh MutableLiveData with no value on each invoke, typed
 * as Object to fit Function0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class MutableLiveDataSupplierSecond extends Lambda implements Function0 {

    public MutableLiveDataSupplierSecond() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
