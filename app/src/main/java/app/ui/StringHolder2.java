/*
 * Fixes WritableValueHolder to String values and adds no members of its own.
 */
package app.ui;

public final class StringHolder2 extends WritableValueHolder<String> {}
