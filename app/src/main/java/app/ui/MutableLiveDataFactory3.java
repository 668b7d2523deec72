/*
 * Zero-argument function that returns a new, empty MutableLiveData on every invoke, so each call
 * yields its own instance.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;


import kotlin.jvm.functions.Function0;

public final class MutableLiveDataFactory3 extends Lambda implements Function0 {
    public MutableLiveDataFactory3() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
