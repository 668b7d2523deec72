/*
 * Wire builder type bound to AwemeRiskProto; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AwemeRiskProtoBuilder extends Message.Builder<AwemeRiskProto, AwemeRiskProtoBuilder> {
}
