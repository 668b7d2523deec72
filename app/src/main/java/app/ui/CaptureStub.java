/*
 * Empty final class with no fields, constructors or behavior.
 */
package app.ui;

public final class CaptureStub {
}
