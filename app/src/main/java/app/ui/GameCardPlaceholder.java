/*
 * Empty final class with no members; it carries no state and defines no behavior.
 */
package app.ui;

public final class GameCardPlaceholder {
}
