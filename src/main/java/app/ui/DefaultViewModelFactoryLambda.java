/*
 * Function0 that asks the owner for its default ViewModelProvider factory each time it is invoked.
 * The factory is therefore fetched lazily rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryLambda extends LambdaBase implements Function0 {

    public final AssemHost owner;

    public DefaultViewModelFactoryLambda(final AssemHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
