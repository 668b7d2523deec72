package app.ui;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fixes the item type to AppBarLayout so implementers need no type parameter.
 */
public interface DraftItemBinder extends DraftItemBinderBase<AppBarLayout> {
}
