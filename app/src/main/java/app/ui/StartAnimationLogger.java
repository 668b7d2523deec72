/*
 * A zero-argument Kotlin function whose invoke returns the constant text start animation; the
 * static block builds one instance at class load.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartAnimationLogger extends Lambda implements Function0 {

	public static final int ID = 0;

	static {
		new StartAnimationLogger();
	}

	public StartAnimationLogger() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "start animation";
	}
}
