/*
 * Declares an empty final class with no fields, state or methods.
 */
package app.ui;

public final class EffectStateHolder2 {
}
