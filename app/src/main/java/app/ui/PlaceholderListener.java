/*
 * Final ViewState implementation that declares no members of its own.
 */
package app.ui;

public final class PlaceholderListener implements ViewState {
}
