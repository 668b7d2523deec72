/*
 * Wire builder type bound to AddressPickerConfig; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AddressPickerConfigBuilder extends Message.Builder<AddressPickerConfig, AddressPickerConfigBuilder> {
}
