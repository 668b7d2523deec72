/*
 * Click listener whose handler never reads the clicked view.
 */
package app.ui;

import android.view.View;

public final class StubClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
