/*
 * Marker annotation without members; with no @Retention it keeps the default CLASS retention.
 */
package app.ui;

public @interface BridgeExport {
}
