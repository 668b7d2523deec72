/*
 * Chains two steps at call time: it invokes the captured owner supplier, casts the result to
 * LifecycleOwner and returns what ViewModelHolderFactory.create builds from it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ResolveOwnerLambda extends LambdaBase implements Function0 {
    public final ViewModelHolderFactory resolver;
    public final Function0 ownerProvider;

    public ResolveOwnerLambda(ViewModelHolderFactory viewModelHolderFactory, Function0 function0) {
        super(0);
        this.resolver = viewModelHolderFactory;
        this.ownerProvider = function0;
    }

    @Override
    public final Object invoke() {
        // A result that is not a LifecycleOwner fails the cast with ClassCastException, while null
        // passes the cast and reaches create.
        return this.resolver.create((LifecycleOwner)this.ownerProvider.invoke());
    }
}
