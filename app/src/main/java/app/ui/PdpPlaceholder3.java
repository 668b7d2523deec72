/*
 * An empty final class; it declares no members at all.
 */
package app.ui;

public final class PdpPlaceholder3 {
}
