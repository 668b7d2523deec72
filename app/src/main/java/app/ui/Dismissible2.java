/*
 * Callback contract with one no-argument, no-result method named dismiss.
 */
package app.ui;

public interface Dismissible2 {
    void dismiss();
}
