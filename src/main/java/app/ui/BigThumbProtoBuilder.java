/*
 * Wire builder for BigThumbProto messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BigThumbProtoBuilder extends Message.Builder<BigThumbProto, BigThumbProtoBuilder> {
}
