package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends LambdaBase implements Function0 {

    /**
     * Each call returns a new MutableLiveData that has no value set yet.
     */
    @Override
    public final Object invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
