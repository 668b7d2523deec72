/*
 * An empty final class with no fields, no methods and no declared constructor.
 */
package app.ui;

public final class EmptyCoHostPlaceholder {
}
