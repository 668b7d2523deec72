/*
 * Final class declaring nothing; it carries no state or behavior.
 */
package app.ui;

public final class NoopHolderL {
}
