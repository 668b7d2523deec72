/*
 * Constructor accepts two floats and stores nothing, so instances hold no state.
 */
package app.ui;

public final class FloatPair2 { public FloatPair2(float g, float h) { } }
