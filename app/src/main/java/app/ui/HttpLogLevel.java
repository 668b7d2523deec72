/*
 * Lists four HTTP log levels whose ordinals run from NONE 0 to BODY 3.
 */
package app.ui;

public enum HttpLogLevel {
	NONE,
	BASIC,
	HEADERS,
	BODY
}
