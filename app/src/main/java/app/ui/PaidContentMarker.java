package app.ui;

/**
 * Declares an empty marker interface with no methods.
 */
public interface PaidContentMarker {}
