package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactory extends BaseLambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ActivityViewModelFactory(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
