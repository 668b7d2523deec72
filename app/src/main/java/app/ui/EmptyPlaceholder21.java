/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package app.ui;

public final class EmptyPlaceholder21 {
}
