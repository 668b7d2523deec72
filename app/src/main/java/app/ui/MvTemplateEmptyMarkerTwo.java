/*
 * Holds no state or behavior; only its type can be referenced.
 */
package app.ui;

public final class MvTemplateEmptyMarkerTwo {
}
