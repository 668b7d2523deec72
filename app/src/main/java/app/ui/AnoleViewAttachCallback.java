/*
 * Single-method callback that receives the view built for a component so the implementer can place
 * it in a layout.
 */
package app.ui;

import android.view.View;

public interface AnoleViewAttachCallback {
    void attachView(View view);
}
