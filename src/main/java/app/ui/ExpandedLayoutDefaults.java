/*
 * Shared LayoutDefaults instance that keeps every inherited value unchanged.
 */
package app.ui;

public final class ExpandedLayoutDefaults extends LayoutDefaults {
    public static final ExpandedLayoutDefaults INSTANCE = new ExpandedLayoutDefaults();
}
