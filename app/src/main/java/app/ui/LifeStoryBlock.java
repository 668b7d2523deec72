/*
 * Message with two optional booleans, life_story_block and life_story_blocked, encoded and decoded
 * by LifeStoryBlockAdapter through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LifeStoryBlock extends Message<LifeStoryBlock, LifeStoryBlockBuilder> {
    public static final ProtoAdapter<LifeStoryBlock> ADAPTER = new LifeStoryBlockAdapter();

    /**
     * Tag 1; life_story_blocked is tag 2, and either stays null if absent.
     */
    public Boolean life_story_block;
    public Boolean life_story_blocked;

    public LifeStoryBlock() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public LifeStoryBlockBuilder newTypedBuilder() {
        return null;
    }
}
