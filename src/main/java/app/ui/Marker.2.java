package app.ui;

/**
 * An empty interface. It adds no methods to the types that implement it.
 */
public interface Marker {}
