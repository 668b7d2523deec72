/*
 * Implements ViewState with an empty body and adds no members.
 */
package app.ui;

public final class NoopMusicListener implements ViewState {
}
