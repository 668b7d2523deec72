package app.ui;

/**
 * Fixes the item type to AppBarChild so implementers need no type parameter.
 */
public interface DraftItemBinder extends DraftItemBinderBase<AppBarChild> {
}
