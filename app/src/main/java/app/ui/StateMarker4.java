/*
 * Empty interface that narrows ViewState without adding any methods.
 */
package app.ui;

public interface StateMarker4 extends ViewState {
}
