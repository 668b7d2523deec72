/*
 * Empty final class with no declared fields, constructors or methods.
 */
package app.ui;

public final class ItemLayoutTypeToken$1 {
}
