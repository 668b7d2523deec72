/*
 * Contract for objects that create a DiffItem2 state on request.
 */
package app.ui;

public interface StateSupplier<T extends DiffItem2> {
    DiffItem2 createState();
}
