/*
 * Declares one no-argument, no-result operation that implementers run through execute.
 */
package app.ui;

public interface Action14 {
    void execute();
}
