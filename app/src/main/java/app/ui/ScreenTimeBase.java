/*
 * Abstract base class that declares no fields, constructors or methods.
 */
package app.ui;

public abstract class ScreenTimeBase {
}
