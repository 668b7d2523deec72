package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LinkData2's generic signature. It declares no members.
 */
public final class LinkDataBuilder extends Message.Builder<LinkData2, LinkDataBuilder> {
}
