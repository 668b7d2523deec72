/*
 * Contract for a view that takes a click listener and can be switched between enabled and
 * disabled.
 */
package app.ui;

import android.view.View;

public interface ClickBindingView {
    void setClickListener(View.OnClickListener onClickListener);

    void setEnable(boolean enabled);
}
