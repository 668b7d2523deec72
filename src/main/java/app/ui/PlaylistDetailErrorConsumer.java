/*
 * Handles a failed playlist detail request inside a named trace section. It reports the elapsed
 * time, tagged with reason failed and scene detail_page, through reportLaunchDetail rather than
 * reportVideoRequest. It logs the error message against the playlist id and finally hands the
 * Throwable to the optional onError callback.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistDetailErrorConsumer<T> implements Consumer2 {
	public final long startTime;
	public final String playlistId;
	public final Function1<Throwable, Unit> onError;

	public PlaylistDetailErrorConsumer(long startTime, String playlistId, Function1<? super Throwable, Unit> onError) {
		this.startTime = startTime;
		this.playlistId = playlistId;
		this.onError = (Function1<Throwable, Unit>) onError;
	}

	@Override
	public final void accept(Object obj) {

		TraceLogger.begin("PlaylistDetailRepository@69c.getPlaylistDetail$response$2");

		// The argument is cast to Throwable, so any other type makes the cast fail before anything
		// is reported.
		Throwable error = (Throwable) obj;

		// For example, a startTime of 5000 and a current time of 5420 give a duration_ms of "420".
		long durationMs = System.currentTimeMillis() - this.startTime;
		Pair pair = new Pair("duration_ms", String.valueOf(durationMs));
		Pair pair2 = new Pair("reason", "failed");
		Pair pair3 = new Pair("scene", "detail_page");
		Map tracker = MapUtilsKt.mapOfPairs(pair, pair2, pair3);

		PlaylistLaunchTracker launchTracker = PlaylistLaunchTracker.INSTANCE;
		launchTracker.getClass();
		PlaylistLaunchTracker.reportLaunchDetail(tracker);

		PlaylistLogger.INSTANCE.logLoadDetail(this.playlistId, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed, error message: ").append(error.getMessage())));

		Function1<Throwable, Unit> callback = this.onError;
		// onError may be null, in which case the failure is only reported and logged.
		if (callback != null) {
			callback.invoke(error);
		}

		TraceLogger.end("PlaylistDetailRepository@69c.getPlaylistDetail$response$2");
	}
}
