/*
 * Holder subclass typed to IntHolder3, with no initial value of its own.
 */
package app.ui;

public final class GameSettingState extends WritableValueHolder<IntHolder3> {
}
