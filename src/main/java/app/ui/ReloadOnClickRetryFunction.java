/*
 * Adapts an IdeaPanelHost into a no-argument function for the retry action. invoke calls
 * restartLoad on the host and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadOnClickRetryFunction extends FunctionReferenceBase implements Function0 {
    public ReloadOnClickRetryFunction(IdeaPanelHost ideaPanelHost) {
        super(0, ideaPanelHost, IdeaPanelHost.class, "reloadDataOnClickRetry", "reloadDataOnClickRetry()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((IdeaPanelHost) this.receiver).restartLoad();
        return Unit.INSTANCE;
    }
}
