/*
 * Empty final holder class in the app.ui package; it declares no members.
 */
package app.ui;

public final class PoiAnchorUtils {
}
