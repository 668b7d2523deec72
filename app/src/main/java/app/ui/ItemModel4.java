/*
 * Serializable item contract that supplies a layout resource id and an optional click listener.
 */
package app.ui;

import android.view.View;

import java.io.Serializable;

public interface ItemModel4 extends Serializable {
    int layoutRes();
    View.OnClickListener getClickListener();
}
