/*
 * Empty abstract base type that declares no members of its own.
 */
package app.ui;

public abstract class AuthEvent {
}
