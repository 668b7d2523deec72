/*
 * Empty final class in the UI package with no fields or methods.
 */
package app.ui;

public final class SocialGameConstants {}
