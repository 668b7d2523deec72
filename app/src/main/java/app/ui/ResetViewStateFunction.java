package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetViewStateFunction extends Lambda implements Function0 {
	public static final int INSTANCE = 0;

	// An instance is created once when the class is loaded.
	static {
		new ResetViewStateFunction();
	}

	public ResetViewStateFunction() {
		// Passes 0, matching the no-argument invoke of Function0.
		super(0);
	}

	@Override
	public final Object invoke() {
		// Returns the same constant string on every call, whatever the state.
		return "resetViewState";
	}
}
