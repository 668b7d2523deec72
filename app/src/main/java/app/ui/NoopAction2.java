/*
 * ViewState implementation that holds no data and defines no behaviour.
 */
package app.ui;

public final class NoopAction2 implements ViewState {
}
