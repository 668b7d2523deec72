/*
 * Abstract base for results such as DoneResult and CancelledResult3.
 */
package app.ui;

public abstract class ResultBase4 {
}
