/*
 * Fixes the WritableValueHolder value type to Integer and adds no members.
 */
package app.ui;

public final class IntegerValueHolder extends WritableValueHolder<Integer> {
}
