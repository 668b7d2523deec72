/*
 * Empty abstract base class that gives subclasses no fields, constructors or methods.
 */
package app.ui;

public abstract class AbstractPlaceholder8 {
}
