/*
 * Runs as a coroutine body that records the current wall-clock time in milliseconds in a shared
 * ElapsedTime holder. create passes the same holder to each new instance, so every run writes into
 * the object the caller supplied, and the caller reads element afterwards. The body opens and
 * closes a trace span and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.MusicTabExtensionKt$musicNetworkMonitorWatch$2", f = "MusicTabExtension.kt", l = {}, m = "invokeSuspend")
public final class MusicNetworkMonitorWatchJob extends SuspendLambda implements Function2 {
	public final ElapsedTime elapsedTime;

	public MusicNetworkMonitorWatchJob(ElapsedTime elapsedTime, Continuation<? super MusicNetworkMonitorWatchJob> continuation) {
		super(2, continuation);
		this.elapsedTime = elapsedTime;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return new MusicNetworkMonitorWatchJob(this.elapsedTime, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((MusicNetworkMonitorWatchJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("MusicTabExtensionKt@d184.musicNetworkMonitorWatch$2");
		CoroutineIntrinsics.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		// Overwrites any earlier value, so after several runs the holder keeps only the most
		// recent timestamp.
		this.elapsedTime.element = System.currentTimeMillis();
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("MusicTabExtensionKt@d184.musicNetworkMonitorWatch$2");
		return unit;
	}
}
