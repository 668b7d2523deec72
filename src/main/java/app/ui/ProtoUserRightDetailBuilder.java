/*
 * Wire builder for ProtoUserRightDetail messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProtoUserRightDetailBuilder extends Message.Builder<ProtoUserRightDetail, ProtoUserRightDetailBuilder> {
}
