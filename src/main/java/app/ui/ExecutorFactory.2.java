/*
 * Function0 whose invoke returns ExecutorHolder11's executor; AnchorMonitor's lazy executor is
 * created from it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExecutorFactory extends LambdaBase implements Function0 {

    public ExecutorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExecutorHolder11.getExecutor();
    }
}
