/*
 * Empty interface, usable only as a type tag.
 */
package app.ui;

public interface SkylightMarker {
}
