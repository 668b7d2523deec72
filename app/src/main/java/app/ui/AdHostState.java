/*
 * Declares an empty interface; listeners cast a holder's fragment to it.
 */
package app.ui;

public interface AdHostState {
}
