/*
 * Empty final class without members; it carries neither state nor behaviour.
 */
package app.ui;

public final class SearchEmptyMarkerL {
}
