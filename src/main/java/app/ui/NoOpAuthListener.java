/*
 * AuthListener that overrides nothing, so every notification is ignored.
 */
package app.ui;

public final class NoOpAuthListener extends AuthListener {
}
