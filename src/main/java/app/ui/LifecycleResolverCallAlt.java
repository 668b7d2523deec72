/*
 * A zero-argument function that calls the stored owner provider, casts its result to
 * LifecycleOwner, and returns what ParentScope.create produces for that owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleResolverCallAlt extends LambdaBase implements Function0 {
        public final ParentScope resolver;
        public final Function0 ownerProvider;

        @Override
        public Object invoke() {
            // The owner is obtained only when invoke runs; a provider result of another type fails
            // the cast with ClassCastException before create is reached.
            return resolver.create((LifecycleOwner) 
                    ownerProvider.invoke());
        }

        public LifecycleResolverCallAlt(ParentScope parentScope, Function0 ownerProvider) {
            super(0);
            resolver = parentScope;
            this.ownerProvider = ownerProvider;
        }
}
