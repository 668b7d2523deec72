/*
 * Empty interface declaring no methods, so implementers gain no behavior.
 */
package app.ui;

public interface MarkerInterfaceB3 {
}
