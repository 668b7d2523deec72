/*
 * Builder type tied to IconLink through the Message generic parameters and returned by
 * IconLink.newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IconLinkBuilder extends Message.Builder<IconLink, IconLinkBuilder> {
    public IconLinkBuilder() {
        super();
    }

    @Override
    public IconLink build() {
        return null;
    }

}
