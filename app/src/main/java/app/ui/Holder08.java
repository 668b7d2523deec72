/*
 * Final class with one zero int constant, inlined into callers when compiled.
 */
package app.ui;

public final class Holder08 { public static final int CONST_VALUE = 0; }
