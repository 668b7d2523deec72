/*
 * Declares binder hooks: attach to a view, bind, report current and previous values, and report
 * recycled state.
 */
package app.ui;

import android.view.View;

public interface ItemBinder2<T> {
    T getCurrent();

    T getPrevious();

    boolean isRecycled();

    void onAttach(View view);

    void onBind();
}
