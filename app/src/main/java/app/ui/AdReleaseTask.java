/*
 * A Runnable that brackets its body with TraceLogger begin and end calls and lets ExceptionFilter
 * decide which throwables to swallow.
 */
package app.ui;

public final class AdReleaseTask implements Runnable
{
    @Override
    public final void run() {
    	TraceLogger.begin("AdLightWebPageAssem@2487.releaseRunnable$1");
			try {
                throw null;
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("AdLightWebPageAssem@2487.releaseRunnable$1");
    }
}
