/*
 * Declares an empty final class that holds no state and has no behaviour.
 */
package app.ui;

public final class EmptyEffectHolder3 {}
