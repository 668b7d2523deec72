/*
 * Defines a shared stateless consumer that ignores its argument and emits an empty trace section.
 * LiveAnimJudgeCallback passes it as the second consumer in the interval branch.
 */
package app.ui;

public final class SmartJudgeResultTraceConsumerFour<T> implements Consumer2 {
	public static final SmartJudgeResultTraceConsumerFour INSTANCE = new SmartJudgeResultTraceConsumerFour();

	@Override
	public void accept(Object t) {
		TraceLogger.begin("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$4");
		TraceLogger.end("FeedAvatarLiveAssem@f991.smartJudgeWhenActivateLiveAnim$1$onSmartResult$4");
	}
}
