/*
 * Writer taking a tag and a message at four log levels.
 */
package app.ui;

public interface LogWriter2 {
    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);
}
