/*
 * Empty final class; it declares no members and holds no behavior.
 */
package app.ui;

public final class SparkStubOne { }
