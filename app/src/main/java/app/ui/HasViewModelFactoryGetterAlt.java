/*
 * A zero-argument function object that returns the stored owner's default ViewModel provider
 * factory. It has the same body as HasViewModelFactoryGetter.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

// 返回 owner 的默认 ViewModel factory
public final class HasViewModelFactoryGetterAlt extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HasViewModelFactoryGetterAlt(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner is asked again on every call; the result is never stored.
        return owner.getDefaultViewModelProviderFactory();
    }
}
