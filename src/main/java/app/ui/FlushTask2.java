package app.ui;

/**
 * A Runnable that calls flush on a provided event recorder
 */

public final class FlushTask2 implements Runnable
{
	/**
	 * EventRecorder to flush
	 */
	public final EventRecorder2 recorder;

	public FlushTask2(EventRecorder2 recorder)
	{
		this.recorder = recorder;
	}
	
	/**
	 * Flushes the recorder once; ignorable failures are dropped and any other failure is rethrown.
	 */
	@Override
	public void run() {
		 TraceLogger.begin("zzhm@3906.run");
		 try {
			recorder.flush();
		 } catch (Throwable error) {
			 if (!ExceptionFilter.isIgnorable(error)) {
				 throw error;
			 }
		 }
		 TraceLogger.end("zzhm@3906.run");
	}
}
