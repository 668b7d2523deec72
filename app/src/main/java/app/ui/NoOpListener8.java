/*
 * Empty ViewState implementation with no fields or methods; it carries no data.
 */
package app.ui;

public final class NoOpListener8 implements ViewState {
}
