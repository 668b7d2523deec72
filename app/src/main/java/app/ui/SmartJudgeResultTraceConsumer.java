/*
 * Defines a shared stateless consumer that ignores its argument and opens and at once closes a
 * trace section. LiveAnimJudgeCallback passes it as the second consumer in the two-second timer
 * branch.
 */
package app.ui;

public final class SmartJudgeResultTraceConsumer<T> implements Consumer2 {
	public static final SmartJudgeResultTraceConsumer INSTANCE = new SmartJudgeResultTraceConsumer();

	@Override
	public void accept(Object t) {
		TraceLogger.begin("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$2");
		TraceLogger.end("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$2");
	}
}
