/*
 * Final class with an empty body: no fields or methods.
 */
package app.ui;

public final class SharePanelPlaceholder {}
