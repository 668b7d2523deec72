/*
 * Single-method contract for objects that return a string label when asked.
 */
package app.ui;

public interface LabelProvider7 {

    String getLabel();
}
