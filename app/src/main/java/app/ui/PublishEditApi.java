/*
 * Empty interface extending ComponentMarker; PublishEditComponent3 exposes itself through this
 * type.
 */
package app.ui;

public interface PublishEditApi extends ComponentMarker {
}
