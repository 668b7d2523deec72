package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragmentKt$MessageNotificationToneChooseContent$4$1$2", f = "MessageNotificationToneChooseFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageToneCheckedContinuation extends _0mlP implements Function2 {
	// Set only by create; the body returns it boxed and unchanged.
	public boolean checked;

	public MessageToneCheckedContinuation(_03KS<? super MessageToneCheckedContinuation> continuation) {
		super(2, (_03KS) continuation);
	}

	@Override
	public final Object invoke(Object checked, Object continuation) {
		// The first argument must be a Boolean; anything else fails the cast here or in create.
		return ((MessageToneCheckedContinuation) create((Object) ((Boolean) checked).booleanValue(), (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final _03KS<Unit> create(Object checked, _03KS<?> continuation) {
		MessageToneCheckedContinuation lambda = new MessageToneCheckedContinuation((_03KS) continuation);
		lambda.checked = ((Boolean) checked).booleanValue();
		return (_03KS<Unit>) (_03KS) lambda;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("MessageNotificationToneChooseFragmentKt@7991.MessageNotificationToneChooseContent$4$1$2");
		_07td.LJFF();
		_0GeD.LIZIZ(obj);
		// The body computes nothing else, so the result always equals the value passed to invoke.
		Boolean result = checked;
		TraceLogger.end("MessageNotificationToneChooseFragmentKt@7991.MessageNotificationToneChooseContent$4$1$2");
		return result;
	}
}
