/*
 * Declares an abstract base type with no members; NoneScene extends it.
 */
package app.ui;

public abstract class MatchScene {
}
