/*
 * Shows a toast whose text comes from a fixed string resource, anchored on a captured
 * MessageNotificationToneChooseFragment, from a coroutine body that does not suspend. create
 * passes the same fragment reference on to each new instance, and invoke runs that instance with
 * Unit. Each run builds and shows its own toast, so running it twice shows the toast twice.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment$onCreateView$1$1$processUpdate$1$3$1", f = "MessageNotificationToneChooseFragment.kt", l = {}, m = "invokeSuspend")
public final class MessageToneToastContinuation extends _0mlP implements Function2 {
	public final MessageNotificationToneChooseFragment fragment;

	public MessageToneToastContinuation(MessageNotificationToneChooseFragment fragment, _03KS<? super MessageToneToastContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.fragment = fragment;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		// Only the fragment reference is carried over; nothing else is captured.
		return (_03KS<Unit>) (_03KS) new MessageToneToastContinuation(fragment, (_03KS) continuation);
	}

	@Override
	public final Object invoke(Object value1, Object value2) {
		// The first argument is passed to create, which does not use it.
		return ((MessageToneToastContinuation) create(value1, (_03KS) value2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("MessageNotificationToneChooseFragment@ad8e.onCreateView$1$1$processUpdate$1$3$1");
		_07td.LJFF();
		_0GeD.LIZIZ(value);
		// The fragment is passed to the builder as its context; a new builder is made on every
		// run.
		ToastBuilder toast = new ToastBuilder(fragment);
		toast.setTextRes(com.ss.android.ugc.tiktok.lite.R.string.lft);
		// show comes after setTextRes, so the text is set before the toast appears.
		toast.show();
		Unit result = Unit.INSTANCE;
		TraceLogger.end("MessageNotificationToneChooseFragment@ad8e.onCreateView$1$1$processUpdate$1$3$1");
		return result;
	}
}
