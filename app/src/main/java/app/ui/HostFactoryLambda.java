package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * Defers to the host's default ViewModel factory, fetched anew on every invocation.
 */
public final class HostFactoryLambda extends LambdaBase implements Function0 {

    public final HasDefaultViewModelProviderFactory host;

    @Override
    public Object invoke() {
        return host.getDefaultViewModelProviderFactory();
    }

    public HostFactoryLambda(HasDefaultViewModelProviderFactory host) {
        super(0);
        this.host = host;
    }
}
