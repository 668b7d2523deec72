/*
 * Wire builder type bound to ACLCommonStruct; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ACLCommonStructBuilder extends Message.Builder<ACLCommonStruct, ACLCommonStructBuilder> {
}
