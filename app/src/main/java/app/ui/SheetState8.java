package app.ui;

/**
 * What a share sheet hands to its listeners: the item clicked, or the sheet's state on a result,
 * a push or a close.
 */
public interface SheetState8 {
}
