/*
 * Component callback through which a caller shows or hides a loading indicator.
 */
package app.ui;

public interface LoadingVisibilityCallback extends ComponentMarker {
    void setLoadingVisible(boolean visible);
}
