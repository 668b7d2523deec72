/*
 * Empty holder class exposed as EffectException.Companion; it declares no members.
 */
package app.ui;

public final class EffectExceptionCompanion {
}
