/*
 * Single-method contract for a flush operation taking no arguments and returning nothing.
 */
package app.ui;

public interface Flushable {
    void flush();
}
