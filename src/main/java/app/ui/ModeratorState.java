/*
 * Holder subclass typed to ModeratorModel, with no initial value of its own.
 */
package app.ui;

public final class ModeratorState extends WritableValueHolder<ModeratorModel> {
}
