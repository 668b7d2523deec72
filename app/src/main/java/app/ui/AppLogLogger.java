/*
 * Five argument-free level callbacks; implementations learn only which level fired.
 */
package app.ui;

public interface AppLogLogger {
    void d();
    void i();
    void v();
    void w();
    void e();
}
