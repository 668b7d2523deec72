/*
 * Abstract base with no members that gives the result classes one common type.
 */
package app.ui;

public abstract class ResultState9 {
}
