package app.ui;

public final class ReportEventTask2 implements Runnable
{
	/**
	 * Key of the event
	 */
	public final String key;
	/**
	 * Name of the event
	 */
	public final String name;
	/**
	 * Data associated with the event
	 */
	public final Object payload;
	/**
	 * Timestamp of the event
	 */
	public final long timestamp;
	/**
	 * EventRecorder to report the event to
	 */
	public final EventRecorder2 recorder;

	/**
	 * All event values are fixed here, so a later run records exactly what was given at
	 * construction.
	 */
	public ReportEventTask2(
		EventRecorder2 recorder, String key, String name, Object payload, long timestamp)
	{
		this.key = key;
		this.name = name;
		this.payload = payload;
		this.timestamp = timestamp;
		this.recorder = recorder;
	}

	@Override
	public void run() {
		 TraceLogger.begin("zzjq@3948.run");
		 // Throwables that ExceptionFilter marks ignorable are dropped; all others escape run.
		 try {
			recorder.recordEvent(key, name, payload, timestamp);
		 } catch (Throwable error) {
			 if (!ExceptionFilter.isIgnorable(error)) {
				 throw error;
			 }
		 }
		 TraceLogger.end("zzjq@3948.run");
	}
}
