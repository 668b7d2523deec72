package app.ui;

/**
 * Declares no fields, methods or explicit constructors.
 */
public final class PoiEmptyHolder {
}
