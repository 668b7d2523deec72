package app.ui;

import X._0mlQ;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Same as MutableLiveDataSupplier: each invoke creates a new MutableLiveData with no value.
 */
public final class MutableLiveDataSupplierThird extends _0mlQ implements Function0 {

    public MutableLiveDataSupplierThird() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MutableLiveData<>();
    }
}
