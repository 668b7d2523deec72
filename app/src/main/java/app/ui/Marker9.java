/*
 * Empty marker interface, implemented by MarkerBase and its subclass.
 */
package app.ui;

public interface Marker9 {
}
