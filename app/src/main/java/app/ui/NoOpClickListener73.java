/*
 * Click listener that does nothing, shared through one static INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener73 implements View.OnClickListener {
    public static final NoOpClickListener73 INSTANCE = new NoOpClickListener73();

    @Override
    public final void onClick(View view) {
    }
}
