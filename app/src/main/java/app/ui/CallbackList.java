/*
 * Holds a mutable list of no-argument Kotlin callbacks that starts empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CallbackList {

	public final List<Function0<kotlin.Unit>> callbacks = new ArrayList();
}
