/*
 * Captures a boolean checked flag and returns it as the result of a coroutine body that does not
 * suspend. create unboxes its first argument into the checked field of a new instance, and invoke
 * calls create and then runs invokeSuspend on that instance. The instance that invoke is called on
 * never changes its own flag.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragmentKt$MessageNotificationToneChooseContent$4$1$2", f = "MessageNotificationToneChooseFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageToneCheckedContinuation extends SuspendLambda implements Function2 {
	// Set only by create; invokeSuspend hands it back.
	public boolean checked;

	public MessageToneCheckedContinuation(Continuation<? super MessageToneCheckedContinuation> continuation) {
		super(2, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object checked, Object continuation) {
		// The first argument must be a Boolean: any other type fails the cast, and null fails when
		// it is unboxed.
		return ((MessageToneCheckedContinuation) create((Object) ((Boolean) checked).booleanValue(), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object checked, Continuation<?> continuation) {
		MessageToneCheckedContinuation lambda = new MessageToneCheckedContinuation((Continuation) continuation);
		// Each call to create makes its own copy of the flag, so runs started from the same lambda
		// do not share it.
		lambda.checked = ((Boolean) checked).booleanValue();
		return (Continuation<Unit>) (Continuation) lambda;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("MessageNotificationToneChooseFragmentKt@7991.MessageNotificationToneChooseContent$4$1$2");
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		// The flag is boxed on return; true in gives Boolean.TRUE out.
		Boolean result = checked;
		TraceLogger.end("MessageNotificationToneChooseFragmentKt@7991.MessageNotificationToneChooseContent$4$1$2");
		return result;
	}
}
