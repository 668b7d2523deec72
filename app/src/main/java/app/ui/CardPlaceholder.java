/*
 * Empty final class carrying no members, state or behavior.
 */
package app.ui;

public final class CardPlaceholder {
}
