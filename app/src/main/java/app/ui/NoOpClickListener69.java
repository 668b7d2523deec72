/*
 * Click listener whose onClick does nothing; INSTANCE offers one shared object.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener69 implements View.OnClickListener {
    public static final NoOpClickListener69 INSTANCE = new NoOpClickListener69();

    public NoOpClickListener69() {
    }

    @Override
    public void onClick(View v) {
    }
}
