/*
 * Empty ViewState implementation; it carries no data, so only its type matters.
 */
package app.ui;

public final class RecBoardTemplatesMarker implements ViewState {
}
