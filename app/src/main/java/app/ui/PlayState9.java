/*
 * An empty implementation of ViewState with no fields or behavior.
 */
package app.ui;

public final class PlayState9 implements ViewState {
}
