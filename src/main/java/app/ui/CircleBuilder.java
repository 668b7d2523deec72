package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in Circle's generic signature; declares no members.
 */
public final class CircleBuilder extends Message.Builder<Circle, CircleBuilder> {
}
