/*
 * Holds three intercept modes with no fields, INTERCEPT first at ordinal 0.
 */
package app.ui;

public enum InterceptMode {
	INTERCEPT,
	GUARD,
	ALL
}
