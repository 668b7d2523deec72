/*
 * Click listener whose onClick ignores the view and does nothing; reuse INSTANCE.
 */
package app.ui;

import android.view.View;

public final class PassiveClickListener implements View.OnClickListener {
    public static final PassiveClickListener INSTANCE = new PassiveClickListener();

    @Override
    public final void onClick(View view) {
    }
}
