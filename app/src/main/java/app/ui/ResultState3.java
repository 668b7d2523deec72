/*
 * Generic marker interface with no members; LoadingState3 implements it.
 */
package app.ui;

public interface ResultState3<T> {
}
