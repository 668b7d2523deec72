/*
 * Component data for PopupCardState that always reports itself empty and does nothing in init,
 * whatever index or state is passed.
 */
package app.ui;

public final class EmptyComponentList extends ComponentData2<PopupCardState> {
    public static final EmptyCompanion Companion = new EmptyCompanion();
    public static final long serialVersionUID = 0;

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void init(int i, PopupCardState state) {
    }
}
