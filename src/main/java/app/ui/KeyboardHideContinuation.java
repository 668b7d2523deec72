/*
 * Sends the event referrer_spark_keyboard_did_hide, with null parameters, to a captured kit view
 * from a coroutine body that does not suspend. create passes the same view on to each new
 * instance, and invoke runs that instance with Unit. A null view turns the run into a no-op that
 * still returns Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(
		c = "com.ss.android.ugc.incentive.crossplatform.utils.IncentiveSparkEventUtils$sendKeyboardHide$1",
		f = "IncentiveSparkEventUtils.kt",
		l = {},
		m = "invokeSuspend"
)
public final class KeyboardHideContinuation extends _0mlP implements Function2 {
	public final KitView kitView;

	public KeyboardHideContinuation(KitView kitView, _03KS<? super KeyboardHideContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.kitView = kitView;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope goes to create, which keeps only the view.
		return ((KeyboardHideContinuation) this.create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("IncentiveSparkEventUtils@15c4.sendKeyboardHide$1");
		_07td.LJFF();
		_0GeD.LIZIZ(value);
		KitView view = this.kitView;
		// A null check on the captured view; with no view, nothing is sent.
		if (view != null) {
			// null is passed as the event's parameters.
			view.sendEvent("referrer_spark_keyboard_did_hide", null);
		}
		Unit result = Unit.INSTANCE;
		TraceLogger.end("IncentiveSparkEventUtils@15c4.sendKeyboardHide$1");
		return result;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new KeyboardHideContinuation(this.kitView, (_03KS) continuation);
	}
}
