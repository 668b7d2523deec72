/*
 * Empty final class whose instances carry no fields and no methods.
 */
package app.ui;

public final class EmptyHolderTen {
}
