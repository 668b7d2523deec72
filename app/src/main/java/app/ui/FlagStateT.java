/*
 * Boolean holder subclass with no seed, so it starts as the superclass default.
 */
package app.ui;

public final class FlagStateT extends WritableValueHolder<Boolean> {
}
