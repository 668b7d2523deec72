/*
 * Callback contract that takes four strings to report; implementations decide their use.
 */
package app.ui;

public interface EventReporter35 {
    void report(String str, String str2, String str3, String str4);
}
