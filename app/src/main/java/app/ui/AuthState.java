/*
 * Empty abstract base that the Idle, Loading and Done singletons extend.
 */
package app.ui;

public abstract class AuthState {
}
