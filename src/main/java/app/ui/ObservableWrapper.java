/*
 * Builds a new PrivilegePageVMStateAlt around a fresh OneShot that holds the captured
 * PrivilegeDetailHolder, so each call gets its own wrapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ObservableWrapper extends LambdaBase implements Function1<Object, Object> {
	public final PrivilegeDetailHolder source;

	public ObservableWrapper(PrivilegeDetailHolder source_) {
		super(1);
		this.source = source_;
	}

	@Override
    public final Object invoke(Object input) {
		OneShot<PrivilegeDetailHolder> wrapper = new OneShot<>(source);
		// The result is unused; the call only makes a null input throw NullPointerException.
		input.getClass();
		return new PrivilegePageVMStateAlt(wrapper);
	}
}
