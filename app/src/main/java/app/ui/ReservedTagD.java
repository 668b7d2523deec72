package app.ui;

/**
 * An empty final class: it declares no fields, methods or constructors.
 */
public final class ReservedTagD {
}
