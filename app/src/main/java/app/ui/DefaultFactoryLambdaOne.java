/*
 * Holds off reading the owner's default view model provider factory until invoked, so each call
 * returns whatever factory the owner reports at that moment, not one captured at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambdaOne extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryLambdaOne(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
