/*
 * Defers fetching the default ViewModelProvider.Factory: invoke asks the stored owner each time,
 * so the result reflects the owner at call time and nothing is cached here.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardViewModelFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public BoardViewModelFactoryGetter(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
