package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LifeStoryBlock's generic signature; declares no members.
 */
public final class LifeStoryBlockBuilder extends Message.Builder<LifeStoryBlock, LifeStoryBlockBuilder> {
}
