/*
 * Declares an empty final class that holds no state or logic.
 */
package app.ui;

public final class InvoiceEmptyHolderTwo {
}
