/*
 * A no-argument function that calls the owner getter, then passes the lifecycle owner it returns
 * to the captured factory's create and returns that result.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerGetterA extends LambdaBase implements Function0<Object> {
    public final ViewModelHolderFactory target;
    public final Function0<LifecycleOwner> ownerGetter;
    public LifecycleOwnerGetterA(ViewModelHolderFactory target, Function0<LifecycleOwner> ownerGetter) {
        super(0); this.target = target; this.ownerGetter = ownerGetter;
    }
    /**
     * Owner is fetched at invoke time, not construction.
     */
    @Override public Object invoke() { return target.create(ownerGetter.invoke()); }
}
