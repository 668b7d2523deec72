/*
 * Final class that implements ViewState and declares no members itself.
 */
package app.ui;

public final class NoOpListener5 implements ViewState {
}
