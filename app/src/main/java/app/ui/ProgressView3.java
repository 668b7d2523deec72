/*
 * Component contract for showing and hiding a progress indicator.
 */
package app.ui;

public interface ProgressView3 extends ComponentMarker {
    void hideProgress();

    void showProgress();
}
