package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new MutableLiveData with no initial value on every call.
 */
public final class MutableLiveDataFactory2 extends LambdaBase implements Function0 {
    public MutableLiveDataFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
