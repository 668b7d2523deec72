package app.ui;

/**
 * An item of a list page: known by its key, and able to tell whether another item shows the same
 * content.
 */
public interface BaseItemModel {
    String getItemKey();

    boolean isSameContent(BaseItemModel other);
}
