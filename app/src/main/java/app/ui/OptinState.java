/*
 * Abstract base type for optin states; it declares no members itself.
 */
package app.ui;

public abstract class OptinState {
}
