/*
 * Singleton provider listing the note view layout and then the note item layout.
 */
package app.ui;

public final class NoteItemNames extends LayoutNameProvider {
    public static final NoteItemNames INSTANCE = new NoteItemNames();

    @Override // app.ui.LayoutNameProvider
    public final void populate() {
        getList().add("story_layout_note_view");
        getList().add("story_item_note");
    }
}
