/*
 * Lets a created component offer a replacement object to CoreComponentFactory.
 */
package app.ui;

public interface CompatWrapper {
    Object getWrapper();
}
