/*
 * Builder type named in PlayAuth's generic signature; it adds no members.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PlayAuthBuilder extends Message.Builder<PlayAuth, PlayAuthBuilder> {
}
