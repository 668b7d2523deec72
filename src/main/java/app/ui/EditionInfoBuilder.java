package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in EditionInfo's generic signature. It declares no members.
 */
public final class EditionInfoBuilder extends Message.Builder<EditionInfo, EditionInfoBuilder> {
}
