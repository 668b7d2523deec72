/*
 * Gives a WritableValueHolder of Boolean its own named type, adding no members.
 */
package app.ui;

public final class BooleanPref extends WritableValueHolder<Boolean> {
}
