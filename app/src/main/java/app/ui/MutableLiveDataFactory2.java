/*
 * A zero-argument function object that creates a fresh MutableLiveData with no value set on each
 * invoke, so no two callers share an instance.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MutableLiveDataFactory2 extends Lambda implements Function0 {
    public MutableLiveDataFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
