package app.ui;

/**
 * Holds two output stream constants, Stderr at ordinal 0 and Stdout at 1.
 */
public enum LogStream {
	Stderr,
	Stdout
}
