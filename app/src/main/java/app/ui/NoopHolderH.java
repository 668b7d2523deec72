/*
 * Final class with an empty body, so it has no behavior.
 */
package app.ui;

public final class NoopHolderH {
}
