/*
 * Declares a single-method contract returning an int from count().
 */
package app.ui;

public interface Countable {

    int count();
}
