/*
 * Shared single-instance click listener whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoopClickListener2 implements View.OnClickListener {

    public static final NoopClickListener2 INSTANCE = new NoopClickListener2();

    @Override
    public void onClick(View v) {
    }
}
