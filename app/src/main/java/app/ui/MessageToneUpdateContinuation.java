/*
 * Runs a captured no-argument callback once, inside a coroutine body that does not suspend. create
 * builds a new instance that holds the same callback reference, and invoke runs that instance with
 * Unit. Because the callback is shared, every run calls the same Function0.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment$updateRemoteAlertTone$2$1", f = "MessageNotificationToneChooseFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageToneUpdateContinuation extends SuspendLambda implements Function2 {
	// Passed on unchanged to each instance that create makes.
	public final Function0<Unit> callback;

	public MessageToneUpdateContinuation(Function0<Unit> callback, Continuation<? super MessageToneUpdateContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.callback = callback;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new MessageToneUpdateContinuation(callback, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope is passed to create, which ignores it and keeps only the callback.
		return ((MessageToneUpdateContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("MessageNotificationToneChooseFragment@ad8e.updateRemoteAlertTone$2$1");
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		// Whatever the callback returns is discarded; the body always completes with Unit.
		callback.invoke();
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MessageNotificationToneChooseFragment@ad8e.updateRemoteAlertTone$2$1");
		return result;
	}
}
