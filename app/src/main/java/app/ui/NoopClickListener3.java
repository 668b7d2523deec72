/*
 * Click listener, shared through one singleton instance, that ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoopClickListener3 implements View.OnClickListener {
     public static final NoopClickListener3 INSTANCE = new NoopClickListener3();

    @Override
    public final void onClick(View view) {
    }
}
