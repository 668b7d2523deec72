/*
 * Empty abstract base for the idle, loading, success, failure and cancelled state classes, so
 * callers can branch on the subtype.
 */
package app.ui;

public abstract class ResultState7 {
}
