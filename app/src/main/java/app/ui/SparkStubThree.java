/*
 * Empty final class with nothing declared in its body.
 */
package app.ui;

public final class SparkStubThree { }
