package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in AuthStatus's generic signature; declares no members.
 */
public final class AuthStatusBuilder extends Message.Builder<AuthStatus, AuthStatusBuilder> {
}
