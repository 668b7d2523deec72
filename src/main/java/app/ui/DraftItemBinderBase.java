package app.ui;

/**
 * Binds a typed app-bar child item at a given position.
 */
public interface DraftItemBinderBase<T extends AppBarChild> {

    public abstract void bindItem(T item, int pos);
}
