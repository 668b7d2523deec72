/*
 * Empty abstract base type, extended by the EmptyBoardAction singleton.
 */
package app.ui;

public abstract class BoardAction4 {
}
