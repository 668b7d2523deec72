/*
 * Declares an empty final class that carries no members.
 */
package app.ui;

public final class LinkPolicy {
}
