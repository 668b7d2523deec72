/*
 * Empty final class with no fields, constants or methods.
 */
package app.ui;

public final class MentionConstants {}
