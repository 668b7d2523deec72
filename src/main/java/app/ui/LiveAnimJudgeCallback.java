/*
 * Defines a callback that compares the smart result's lt metric with a threshold from the delay
 * settings and schedules the live-avatar follow-up on the assem. Each branch records a prerender
 * state, disposes any pending liveHeadHelper and stores the new subscription in its place, so only
 * the latest schedule is kept. ConsumerDispatch receives the assem, onDone and a branch code of 3
 * or 4.
 */
package app.ui;

import Y.ConsumerDispatch;

import com.ss.android.ugc.aweme.experiment.LiveVideoHeadAnimDelaySettings;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarLiveAssem;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveAnimJudgeCallback implements ResultCallback60 {
	public final FeedAvatarLiveAssem assem;
	public final Function0<Unit> onDone;

	public LiveAnimJudgeCallback(FeedAvatarLiveAssem assem, Function0<Unit> onDone) {
		this.assem = assem;
		this.onDone = onDone;
	}

	@Override
	public void onSmartResult(CloudResult result) {
		Map<String, Float> metrics = result != null ? result.metrics : null;
		float threshold = LiveVideoHeadAnimDelaySettings.INSTANCE.threshold();
		// A missing result, metrics map or lt entry counts as 0. That value takes the else branch
		// unless the threshold is 0 or below.
		float v = 0.0f;
		if (metrics != null) {
			Float lt = metrics.get("lt");
			if (lt != null) v = lt;
		}
		// Example: with threshold 0.5, an lt of 0.7 sets state 2 and schedules a single two-second
		// timer. An lt of 0.3 sets state 3 and subscribes to interval(1) instead.
		if (v >= threshold) {
			assem.prerenderState = 2;
			Disposable4 helper = assem.liveHeadHelper;
			// The earlier schedule is disposed before it is replaced, so it cannot keep running
			// next to the new one.
			if (helper != null) helper.dispose();
			assem.liveHeadHelper = (Disposable4) TimerObservable.timer(2L, TimeUnit.SECONDS)
					.observeOn(MainScheduler2.mainThread())
					.subscribe(new ConsumerDispatch(assem, onDone, 3), SmartJudgeResultTraceConsumer.INSTANCE);
		} else {
			assem.prerenderState = 3;
			Disposable4 previous = assem.liveHeadHelper;
			if (previous != null) previous.dispose();
			assem.liveHeadHelper = (Disposable4) TimerObservable.interval(1)
					.observeOnMain(MainScheduler2.mainThread())
					.subscribe(new ConsumerDispatch(assem, onDone, 4), SmartJudgeResultTraceConsumerFour.INSTANCE);
		}
	}
}
