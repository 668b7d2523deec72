/*
 * No-op SelectListener that the sticker adapter starts with, so selections are ignored until a
 * real listener is set.
 */
package app.ui;

public final class EmptySelectListener implements SelectListener {
    @Override
    public final void onSelect(ReactionItem message) {
    }

    public static final EmptySelectListener EMPTY = new EmptySelectListener();
}
