package app.ui;

/**
 * A view of the hybrid kit (a web or lynx page) that the kit's callbacks are handed.
 */
public interface KitView {
}
