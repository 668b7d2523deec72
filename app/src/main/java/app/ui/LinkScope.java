/*
 * Holds three link scopes with no fields, INTERNAL first at ordinal 0.
 */
package app.ui;

public enum LinkScope {
	INTERNAL,
	EXTERNAL,
	ROOT
}
