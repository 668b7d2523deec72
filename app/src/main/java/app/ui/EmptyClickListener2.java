/*
 * Click listener that ignores every click; INSTANCE is the shared singleton.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
    public static final EmptyClickListener2 INSTANCE = new EmptyClickListener2();

    @Override
    public final void onClick(View view) {
    }
}
