/*
 * Declares record-control callbacks for start, pause, stop and reset, plus position queries,
 * region seeking, speed changes and a timeline source.
 */
package app.ui;

public interface RecordControlCallback extends ApiComponent {
	long   getCurrentPosition();
	_02bo<RecordState3> getTimelineSource();
	void   onRecordPaused();
	void   onRecordReset();
	void   onRecordStarted();
	void   onRecordStopped();
	void   seekTo(long position, FloatRect2 region);
	void setSpeed(float speed, long duration);
}
