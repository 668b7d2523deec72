/*
 * Abstract base type with no members; the idle singleton extends it.
 */
package app.ui;

public abstract class PlayToolState {
}
