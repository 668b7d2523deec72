/*
 * An empty final class with no members or behaviour.
 */
package app.ui;

public final class SearchPlaceholder9 {}
