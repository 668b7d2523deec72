/*
 * Wire builder for BannerProto messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerProtoBuilder extends Message.Builder<BannerProto, BannerProtoBuilder> {
}
