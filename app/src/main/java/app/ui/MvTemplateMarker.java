/*
 * Final class with no declared members, so it carries no state.
 */
package app.ui;

public final class MvTemplateMarker {
}
