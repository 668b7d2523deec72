/*
 * A Runnable that brackets its body with TraceLogger begin and end calls and lets ExceptionFilter
 * decide which throwables to swallow.
 */
package app.ui;

public final class MatchScoreTask implements Runnable
{
    @Override
    public final void run() {
    	TraceLogger.begin("MatchCountDownAssem@1efb.showScoreRunnable$1");
			try {
                throw null;
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("MatchCountDownAssem@1efb.showScoreRunnable$1");
    }
}
