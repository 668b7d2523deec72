package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LifeStoryBlock's generic signature; declares no fields.
 */
public final class LifeStoryBlockBuilder extends Message.Builder<LifeStoryBlock, LifeStoryBlockBuilder> {
    @Override
    public LifeStoryBlock build() {
        return new LifeStoryBlock();
    }
}
