/*
 * Empty abstract base type for flag states; it declares no members.
 */
package app.ui;

public abstract class BaseFlagState {}
