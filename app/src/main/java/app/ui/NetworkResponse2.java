/*
 * Declares an empty generic interface parameterized by a response type.
 */
package app.ui;

public interface NetworkResponse2<T> {
}
