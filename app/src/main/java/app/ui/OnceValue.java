package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-time value wrapper that can be consumed only once.
 */
public final class OnceValue<T> {

	public final T value;
	public boolean consumed;

	public OnceValue(T t) {
		this.value = t;
	}

	public final void consumeOnce(Function1<? super T, Unit> function) {
		if (consumed) {
			return;
		}
		// Marked consumed before the null check, so a null value still uses up the single call.
		consumed = true;
		T t = value;
		if (t != null) {
			function.invoke(t);
		}
	}
}
