/*
 * Contract for binding a photo item to a view at a given index and for reporting that an index is
 * shown.
 */
package app.ui;

import android.view.View;

public interface CardBindListener {

    void bindView(View view, PhotoItemBase photoItem, int i);

    void onShow(int i);
}
