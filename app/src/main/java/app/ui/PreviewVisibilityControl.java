/*
 * Component contract for showing, hiding and reporting an integer progress percentage.
 */
package app.ui;

public interface PreviewVisibilityControl extends ComponentMarker {

    void show();

    void hide();

    void setProgress(int percentage);

}
