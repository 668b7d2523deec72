/*
 * Two-value status enum, OK or UNSUPPORTED, with an empty constructor.
 */
package app.ui;

public enum HttpSupportStatus {
	OK,
	UNSUPPORTED;

	HttpSupportStatus() {
	}
}
