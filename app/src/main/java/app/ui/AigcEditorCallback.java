/*
 * Component callback told of loading visibility and editor show, hide and reset.
 */
package app.ui;

public interface AigcEditorCallback extends ComponentMarker {

    void onLoadingChanged(boolean visible);

    void onEditorShown();

    void onEditorHidden();

    void onEditorReset();
}
