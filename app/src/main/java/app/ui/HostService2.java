/*
 * Empty interface used as the common type for a host service object.
 */
package app.ui;

public interface HostService2 {
}
