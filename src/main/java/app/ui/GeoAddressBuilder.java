/*
 * Builder type for GeoAddress that declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GeoAddressBuilder extends Message.Builder<GeoAddress, GeoAddressBuilder> {
}
