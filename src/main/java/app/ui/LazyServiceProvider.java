/*
 * No-argument function that, on each call, returns StateFlowSymbols.of applied to
 * MapUtilsKt.emptyMap().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider extends LambdaBase implements Function0 {

	@Override
	public final Object invoke() {
		return StateFlowSymbols.of(MapUtilsKt.emptyMap());
	}

	public LazyServiceProvider() {
		super(0);
	}
}
