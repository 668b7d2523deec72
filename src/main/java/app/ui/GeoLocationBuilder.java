/*
 * Wire builder for GeoLocation messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GeoLocationBuilder extends Message.Builder<GeoLocation, GeoLocationBuilder> {
}
