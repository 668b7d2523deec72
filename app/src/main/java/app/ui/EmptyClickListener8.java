/*
 * Shared singleton click listener; its onClick ignores every click passed to it.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener8 implements View.OnClickListener {
    public static final EmptyClickListener8 INSTANCE = new EmptyClickListener8();

    @Override
    public final void onClick(View view) {
    }
}
