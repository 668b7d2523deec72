/*
 * Wire builder type bound to AddressPanel; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AddressPanelBuilder extends Message.Builder<AddressPanel, AddressPanelBuilder> {
}
