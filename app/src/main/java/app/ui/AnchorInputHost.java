/*
 * Input host contract: IndexListener2 callbacks plus the typed input result and the view to show.
 */
package app.ui;

import android.view.View;

public interface AnchorInputHost<T> extends IndexListener2 {
   T getInputResult();

   View getView();
}
