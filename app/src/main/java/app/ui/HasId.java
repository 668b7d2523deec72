/*
 * Contract for types that report a String identifier through getId.
 */
package app.ui;

public interface HasId {
    String getId();
}
