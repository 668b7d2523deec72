/*
 * Runs one colour extraction for a key and a bitmap as the body of a two-argument suspend
 * function. invoke calls create to build a fresh instance that binds the same component, key and
 * bitmap to the given continuation, then runs invokeSuspend with Unit. invokeSuspend checks the
 * resumed value with ResultUtils.throwOnFailure, calls extractColor on the component and returns
 * its Integer between trace begin and end markers.
 */
package app.ui;

import android.graphics.Bitmap;

import X._03KS;
import X._07td;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(c = "com.ss.android.ugc.slideslip.ColorExtractionComponentImpl$performWorkV2$totalWorkTime$1$colorResult$1", f = "ColorExtractionComponent.kt", l = {}, m = "invokeSuspend")
public final class ColorResultContinuation extends _0mlP implements Function2 {
	public final ColorExtractionComponentImpl component;

	// Passes arity 2 to the superclass, matching the two-argument invoke.
	public ColorResultContinuation(ColorExtractionComponentImpl colorExtractionComponentImpl, String str, Bitmap bitmap, _03KS<? super ColorResultContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.component = colorExtractionComponentImpl;
		this.colorKey = str;
		this.bitmap = bitmap;

	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("ColorExtractionComponentImpl@edcb.performWorkV2$totalWorkTime$1$colorResult$1");
		_07td.LJFF();
		ResultUtils.throwOnFailure(result);

		Integer result2 = component.extractColor(colorKey, bitmap);
		TraceLogger.end("ColorExtractionComponentImpl@edcb.performWorkV2$totalWorkTime$1$colorResult$1");

		return result2;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		return ((a) (Object) create(arg1, (_03KS) arg2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final _03KS<Unit> create(Object result, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new ColorResultContinuation(component, colorKey, bitmap, (_03KS) continuation);
	}

	public final String colorKey;
	public final Bitmap bitmap;

}
