/*
 * An empty type; the panel header's setClickCenter accepts an instance and ignores it.
 */
package app.ui;

public final class CreatorPanelClickCenter {
}
