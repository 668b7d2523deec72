/*
 * Wire builder for DynamicSellingPointProto messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DynamicSellingPointProtoBuilder extends Message.Builder<DynamicSellingPointProto, DynamicSellingPointProtoBuilder> {
}
