/*
 * Contract for keys that expose a string name through getName.
 */
package app.ui;

public interface NamedKey {
   String getName();
}
