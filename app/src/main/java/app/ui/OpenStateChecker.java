/*
 * Contract with one method that checks an open state without returning a result.
 */
package app.ui;

public interface OpenStateChecker {
    void isOpen();
}
