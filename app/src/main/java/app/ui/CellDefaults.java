/*
 * An empty final class with no members, so it provides nothing to callers.
 */
package app.ui;

public final class CellDefaults {
}
