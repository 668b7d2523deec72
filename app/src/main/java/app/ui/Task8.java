/*
 * Single-method callback run through execute(), with no arguments or result.
 */
package app.ui;

public interface Task8 {
    void execute();
}
