/*
 * Empty interface that declares no methods; it serves only as a type tag.
 */
package app.ui;

public interface EmptyPerfTag {}
