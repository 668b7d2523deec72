/*
 * Marker interface that only extends Serializable and adds no methods.
 */
package app.ui;

import java.io.Serializable;

 public interface SerializableMarker extends Serializable { }
