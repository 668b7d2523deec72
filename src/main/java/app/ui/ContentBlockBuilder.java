package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ContentBlock3's generic signature. It declares no fields of its own.
 */
public final class ContentBlockBuilder extends Message.Builder<ContentBlock3, ContentBlockBuilder> {
}
