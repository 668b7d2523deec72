/*
 * Declares a listener type that adds nothing beyond DiffItem2.
 */
package app.ui;

public interface ProductEventListener extends DiffItem2 {
}
