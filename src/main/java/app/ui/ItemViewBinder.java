/*
 * Callback contract for binding a BindableItem's data onto a given View.
 */
package app.ui;

import android.view.View;

public interface ItemViewBinder {
   void onBindView(View view, BindableItem item);
}
