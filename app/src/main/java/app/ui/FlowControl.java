/*
 * Holds two flow signals, RETURN at ordinal 0 and CONTINUE at 1, with no data.
 */
package app.ui;

public enum FlowControl {
	RETURN,
	CONTINUE
}
