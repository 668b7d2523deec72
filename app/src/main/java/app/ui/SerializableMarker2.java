/*
 * Serializable class with no fields, so a serialized instance carries no data.
 */
package app.ui;

import java.io.Serializable;

public final class SerializableMarker2 implements Serializable {
}
