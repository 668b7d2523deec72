/*
 * Single-method contract; each implementer decides what happens when dispose is called.
 */
package app.ui;

public interface Disposable3 {
    void dispose();
}
