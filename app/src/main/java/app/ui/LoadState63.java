package app.ui;

/**
 * Base type for load states.
 */
public abstract class LoadState63 {}
