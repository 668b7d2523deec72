/*
 * Contract for a component that takes a single click listener; DirectClickBinder implements it.
 */
package app.ui;

import android.view.View;

public interface ClickBinder3 {
    void setClickListener(View.OnClickListener onClickListener);
}
