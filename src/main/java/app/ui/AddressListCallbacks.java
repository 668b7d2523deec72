/*
 * Adds no members beyond those it inherits from AddressListView.
 */
package app.ui;

public interface AddressListCallbacks extends AddressListView {
}
