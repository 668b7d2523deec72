/*
 * Empty sub-interface of ValueHolder12 that declares no extra members.
 */
package app.ui;

public interface ReadHolder<O> extends ValueHolder12<O> {}
