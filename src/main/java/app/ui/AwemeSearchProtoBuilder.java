/*
 * Wire builder type bound to AwemeSearchProto; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AwemeSearchProtoBuilder extends Message.Builder<AwemeSearchProto, AwemeSearchProtoBuilder> {
}
