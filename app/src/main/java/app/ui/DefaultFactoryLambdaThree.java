/*
 * Reads the stored owner's default view model provider factory only when invoked, so each call
 * reflects the owner's factory at call time instead of a value fixed at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambdaThree extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryLambdaThree(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
