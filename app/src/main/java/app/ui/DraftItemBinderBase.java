/*
 * Generic binder that receives an item bounded by AppBarLayout along with its integer position.
 */
package app.ui;

import com.google.android.material.appbar.AppBarLayout;

public interface DraftItemBinderBase<T extends AppBarLayout> {

    public abstract void bindItem(T item, int pos);
}
