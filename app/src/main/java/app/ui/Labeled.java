/*
 * Contract for any object that can report a String label through getLabel.
 */
package app.ui;

public interface Labeled {
    String getLabel();
}
