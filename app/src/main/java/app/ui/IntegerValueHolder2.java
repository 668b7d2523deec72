/*
 * Binds WritableValueHolder to Integer values and adds no members of its own.
 */
package app.ui;

public final class IntegerValueHolder2 extends WritableValueHolder<Integer> {
}
