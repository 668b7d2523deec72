/*
 * Wire builder type bound to AuthInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AuthInfoBuilder extends Message.Builder<AuthInfo, AuthInfoBuilder> {
}
