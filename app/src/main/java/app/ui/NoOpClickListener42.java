/*
 * Click listener whose onClick does nothing, shared through one static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener42 implements View.OnClickListener {
    public static final NoOpClickListener42 INSTANCE = new NoOpClickListener42();

    @Override
    public void onClick(View v) {
    }
}
