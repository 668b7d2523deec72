/*
 * A contract for objects exposing one argument-less clear operation.
 */
package app.ui;

public interface Clearable {
   void clear();
}
