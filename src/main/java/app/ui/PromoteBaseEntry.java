/*
 * An empty final subclass of GeckoUpdateListener that adds nothing to it.
 */
package app.ui;

public final class PromoteBaseEntry extends GeckoUpdateListener {
}
