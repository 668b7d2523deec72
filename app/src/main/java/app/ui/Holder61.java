/*
 * Final class with one zero int constant named value, compiled into callers.
 */
package app.ui;

public final class Holder61 { public static final int value = 0; }
