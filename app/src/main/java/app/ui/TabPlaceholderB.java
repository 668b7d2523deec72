/*
 * Declares an empty final class whose body holds no members.
 */
package app.ui;

public final class TabPlaceholderB {}
