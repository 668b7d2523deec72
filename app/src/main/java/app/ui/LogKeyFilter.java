/*
 * Member-less interface that JsonKeyFilter implements, serving only as a type.
 */
package app.ui;

public interface LogKeyFilter {}
