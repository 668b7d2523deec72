package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment$updateRemoteAlertTone$2$1", f = "MessageNotificationToneChooseFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageToneUpdateContinuation extends _0mlP implements Function2 {
	// Every instance made through create shares this same callback, so each run calls it again.
	public final Function0<Unit> callback;

	public MessageToneUpdateContinuation(Function0<Unit> callback, _03KS<? super MessageToneUpdateContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.callback = callback;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new MessageToneUpdateContinuation(callback, (_03KS) continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope argument is ignored; each invoke builds a fresh instance through create and
		// runs its body.
		return ((MessageToneUpdateContinuation) create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("MessageNotificationToneChooseFragment@ad8e.updateRemoteAlertTone$2$1");
		_07td.LJFF();
		_0GeD.LIZIZ(obj);
		// The callback runs between trace begin and end, so its time counts toward this trace
		// section.
		callback.invoke();
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MessageNotificationToneChooseFragment@ad8e.updateRemoteAlertTone$2$1");
		return result;
	}
}
