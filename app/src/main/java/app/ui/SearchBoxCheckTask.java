/*
 * Declares a single execute() callback, which SearchBoxDisplayTask implements for its check.
 */
package app.ui;

public interface SearchBoxCheckTask {
    void execute();
}
