/*
 * A single operation with no arguments and no result, run through execute.
 */
package app.ui;

public interface Action13 {
    void execute();
}
