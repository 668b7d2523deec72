/*
 * Resolves a value for a lifecycle owner that is known only at invoke time. The stored provider is
 * called, and its result is cast to LifecycleOwner and handed to resolver.create.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class BoardLifecycleStateResolver extends LambdaBase implements Function0 {
    public final Function0 lifecycleOwnerProvider;
    public final ViewModelHolderFactory resolver;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The provider runs on every invoke, so a different owner may be used each time; a result
        // that is not a LifecycleOwner throws ClassCastException.
        return this.resolver.create((LifecycleOwner) this.lifecycleOwnerProvider.invoke());
    }

    public BoardLifecycleStateResolver(ViewModelHolderFactory boardViewModelResolver, Function0 function0) {
        super(0);
        this.resolver = boardViewModelResolver;
        this.lifecycleOwnerProvider = function0;
    }
}
