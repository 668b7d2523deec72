package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. It declares no members.
 */
public final class LinkItemBuilder extends
        Message.Builder<LinkItem, LinkItemBuilder> {

}
