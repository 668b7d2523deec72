/*
 * Single-method callback that is handed one string through report.
 */
package app.ui;

public interface StringCallback5 {
    void report(String str);
}
