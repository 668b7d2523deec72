/*
 * Contract for starting work that reports to a ResultReporter and returns a PreloadCallback19
 * handle.
 */
package app.ui;

public interface ActionTask6 {
    PreloadCallback19 fetch(ResultReporter callback);
}
