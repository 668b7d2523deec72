/*
 * Runnable that flushes its EventRecorder2 inside a trace section.
 */
package app.ui;

public final class RetryFlushTask implements Runnable
{
	/**
	 * EventRecorder to flush
	 */
	public final EventRecorder2 recorder;

    public RetryFlushTask(EventRecorder2 recorder)
	{
		this.recorder = recorder;
	}

	@Override
	public void run() {
		 TraceLogger.begin("zzr@9682.run");
		 try {
			recorder.flush();
		 } catch (Throwable error) {
			 // Ignorable throwables are swallowed; any other throwable is rethrown, which skips
			 // the closing trace call.
			 if (!ExceptionFilter.isIgnorable(error)) {
				 throw error;
			 }
		 }
		 TraceLogger.end("zzr@9682.run");
	}
}
