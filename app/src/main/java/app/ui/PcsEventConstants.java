/*
 * Declares an empty final holder class with no members.
 */
package app.ui;

public final class PcsEventConstants {}
