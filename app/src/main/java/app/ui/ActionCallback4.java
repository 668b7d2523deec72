/*
 * Single-method callback interface with no arguments and no result; no implementation of it
 * appears here.
 */
package app.ui;

public interface ActionCallback4 {
    void perform();
}
