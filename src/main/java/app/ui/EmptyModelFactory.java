/*
 * Item factory that ignores all its inputs and returns a new EmptyContentItem on each call, shared
 * through INSTANCE.
 */
package app.ui;

import java.util.List;

public final class EmptyModelFactory<T extends DiffItem2> implements ItemFactory {
    public static final EmptyModelFactory INSTANCE = new EmptyModelFactory<>();

    @Override
    public final DiffItem2 create(List previous, ChatMessage4 message, int idx, String res) {
        return new EmptyContentItem();
    }
}
