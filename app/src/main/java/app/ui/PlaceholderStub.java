/*
 * Final class with no members; creating one has no effect.
 */
package app.ui;

public final class PlaceholderStub {}
