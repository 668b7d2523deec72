/*
 * Wire builder type bound to BillInfoSettingProto; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BillInfoSettingProtoBuilder extends Message.Builder<BillInfoSettingProto, BillInfoSettingProtoBuilder> {
}
