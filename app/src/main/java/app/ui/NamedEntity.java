/*
 * Contract for objects that expose one string name through getName.
 */
package app.ui;

public interface NamedEntity {
    String getName();
}
