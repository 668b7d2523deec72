/*
 * Marker interface that only adds java.io.Serializable to its implementers.
 */
package app.ui;

import java.io.Serializable;

public interface SerializableSettingsMarker extends Serializable {
}
