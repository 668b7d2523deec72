/*
 * Click listener that does nothing, shared through one static instance.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener75 implements View.OnClickListener {
    public static final NoOpClickListener75 INSTANCE = new NoOpClickListener75();

    @Override
    public final void onClick(View view) {
    }
}
