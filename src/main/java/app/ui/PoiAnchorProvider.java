/*
 * Declares one method that returns an AdBindingState anchor.
 */
package app.ui;

public interface PoiAnchorProvider {
   AdBindingState getAnchor();
}
