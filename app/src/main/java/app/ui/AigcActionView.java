/*
 * Component contract to act on generation results, submit, gate generation, and show a style name
 * and two image paths.
 */
package app.ui;

public interface AigcActionView extends ComponentMarker {
    void handleAction(GenerateResult generateResult);

    void onSubmit();

    void setCanGenerate(boolean canGenerate);

    void setStyleName(String styleName);

    void updateImagePaths(String str, String str2);
}
