/*
 * Maps an ItemModel to its itemValue field; any other input fails the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemValueGetter extends LambdaBase implements Function1<Object, Object> {
	public ItemValueGetter() {
		super(1);
	}

	@Override
	public final Object invoke(Object input) {
		return ((ItemModel) input).itemValue;
	}
}
