/*
 * Declares a ReadableValueHolder subtype typed to a kotlin Pair of Floats.
 */
package app.ui;

import kotlin.Pair;

public final class FloatPairKey extends ReadableValueHolder<Pair<? extends Float, ? extends Float>> {}
