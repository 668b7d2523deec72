/*
 * Launches a LinkShareMusicFailureJob on a scope created per call with IoDispatcher.dispatcher,
 * forwarding the error text, retry flag and success callback.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ConditionalLauncher
{
	public static void launch(Context ctx, String error, Function0 onSuccess, boolean canRetry) {
		// A null context ends the call silently and no job is launched.
		if (ctx == null) {
			return;
		}
		CoroutineScopeFactory6.launch$default(CoroutineScopeFactory2.createScope(IoDispatcher.dispatcher), null, null, new LinkShareMusicFailureJob(ctx, error, canRetry, onSuccess, null), 3);
	}
}
