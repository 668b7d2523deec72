/*
 * Lazily supplies the default ViewModel provider factory of the host's current lifecycle owner,
 * and throws IllegalStateException for any owner that is not an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryLambda2 extends LambdaBase implements Function0 {
    public final CellHost host;

    public DefaultViewModelFactoryLambda2(CellHost cellHost) {
        super(0);
        this.host = cellHost;
    }

    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The cast relies on the second getCurrentLifeCycleOwner call returning the same owner
            // the check saw.
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.");
    }
}
