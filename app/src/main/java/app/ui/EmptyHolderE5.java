/*
 * Empty final class carrying no fields and no methods.
 */
package app.ui;

public final class EmptyHolderE5 {
}
