package app.ui;

/** Empty placeholder, no members. */
public final class PlaceholderD5 {}
