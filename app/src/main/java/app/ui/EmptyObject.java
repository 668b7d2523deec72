/*
 * Final class with no fields, methods or behavior of any kind.
 */
package app.ui;

public final class EmptyObject {
}
