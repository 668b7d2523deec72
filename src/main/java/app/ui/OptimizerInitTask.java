/*
 * Invokes a stored OptimizerInitAction inside a TraceLogger section and rethrows any throwable
 * that ExceptionFilter does not ignore.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptimizerInitTask implements Runnable
{
	public final Function0<Unit> action;

	/**
	 * The action is stored as a Function0, so run can invoke it with no arguments.
	 */
	public OptimizerInitTask(OptimizerInitAction initAction) {
		this.action = initAction;
	}

    @Override
    public final void run() {
    	TraceLogger.begin("Optimizer@a015.init$1");
			try {
                    this.action.invoke();
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("Optimizer@a015.init$1");
    }
}
