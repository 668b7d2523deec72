/*
 * Gives a no-argument supplier that, on each invocation, asks the stored owner for its default
 * view model provider factory and returns it unchanged. Nothing is read or kept at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambdaTwo extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryLambdaTwo(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
