/*
 * Declares an empty generic interface with one type parameter.
 */
package app.ui;

public interface Holder2<O> {}
