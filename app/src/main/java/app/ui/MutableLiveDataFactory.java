package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new, empty MutableLiveData.
 */
public final class MutableLiveDataFactory extends LambdaBase implements Function0 {
    public MutableLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
