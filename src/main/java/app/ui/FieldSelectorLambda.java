/*
 * Two-argument function that ignores its first argument and returns the weight of the FontFamily
 * passed second.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FieldSelectorLambda extends LambdaBase implements Function2 {

	public FieldSelectorLambda() {
		super(2);
	}

	@Override
	public final Object invoke(Object ignored, Object item) {
		return ((FontFamily)item).weight;
	}
}
