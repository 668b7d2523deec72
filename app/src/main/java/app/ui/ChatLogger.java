/*
 * Logging contract with a flush step and three level methods that take no arguments.
 */
package app.ui;

public interface ChatLogger {
    void flush();

    void d();

    void e();

    void i();
}
