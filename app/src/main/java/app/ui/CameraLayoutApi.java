/*
 * Empty interface over ComponentMarker; CameraLayoutComponent implements it and returns itself as
 * this API.
 */
package app.ui;

public interface CameraLayoutApi extends ComponentMarker {
}
