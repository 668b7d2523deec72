package app.ui;

/**
 * Final class with an empty body, holding no state and offering no behaviour of its own.
 */
public final class SugarMarker3 {
}
