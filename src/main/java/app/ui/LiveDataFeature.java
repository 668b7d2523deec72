/*
 * Feature whose enablement depends on an optional condition lambda; it provides no LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class LiveDataFeature extends BaseViewModel2 {
    public LambdaBase condition;

    @Override
    public final MutableLiveData<Integer> getLiveData() {
        return null;
    }

    @Override
    public final boolean isEnable() {
        // Enabled when no condition is set or when the condition, run as a Function0 returning
        // Boolean, yields false.
        return condition == null || !((Boolean) ((Function0) condition).invoke()).booleanValue();
    }
}
