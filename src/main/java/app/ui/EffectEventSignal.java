/*
 * Extends Callback33 with Unit as its type argument and declares no members of its own.
 */
package app.ui;

import kotlin.Unit;

public interface EffectEventSignal<V> extends Callback33<Unit> {
}
