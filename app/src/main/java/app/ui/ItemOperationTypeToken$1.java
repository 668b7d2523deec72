/*
 * Declares an empty final class; nothing inside it runs.
 */
package app.ui;

public final class ItemOperationTypeToken$1 {
}
