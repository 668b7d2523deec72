/*
 * Empty abstract supertype; NoOperation is one concrete subclass.
 */
package app.ui;

public abstract class BaseOperation {
}
