/*
 * Wraps an owner of a default ViewModel factory in a Function0. Each invoke calls
 * getDefaultViewModelProviderFactory on that owner afresh and returns what it gives.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardViewModelFactoryReader extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public BoardViewModelFactoryReader(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
