/*
 * Empty final class; no fields or methods are defined here.
 */
package app.ui;

public final class SparkStubTwo { }
