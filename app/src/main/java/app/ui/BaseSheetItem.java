/*
 * Root type for sheet items, carrying two optional no-argument callbacks that stay null unless
 * assigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseSheetItem {
	public Function0<Unit> primaryAction;
	public Function0<Unit> secondaryAction;
}
