/*
 * Abstract base for photo-selection settings whose subclasses report a request code and a scene.
 */
package app.ui;

public abstract class BasePhotoSelectConfig {

    public BasePhotoSelectConfig(int i) {
    }

    public abstract int getReqCode();

    public abstract int getScene();
}
