/*
 * Supplier interface whose single get method returns a string value.
 */
package app.ui;

public interface StringSupplier2 {
    String get();
}
