/*
 * Click listener whose onClick does nothing; LongVideoCountHintItem uses its shared INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener11 implements View.OnClickListener {
    public static final NoOpClickListener11 INSTANCE = new NoOpClickListener11();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
