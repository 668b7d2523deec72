/*
 * Abstract class with no fields, constructors or methods declared here.
 */
package app.ui;

public abstract class AbstractPlaceholder3 {
}
